package fr.tortevio.mobileapps.plp.shared.v1.items

import fr.tortevio.mobileapps.plp.shared.common.AppPlpTracking
import kotlinx.serialization.Serializable

/**
 * Decoding and encoding go through BasePlpItemV1Serializer instead of the default polymorphic
 * serializer for sealed classes.
 */
@Serializable(BasePlpItemV1Serializer::class)
sealed class BasePlpItemV1 {

    abstract val id: String
    abstract val type: BasePlpItemTypeV1

    companion object {
        /**
         * Width and height are both 1398, so images are square.
         */
        const val IMAGE_WIDTH = 1398
        const val IMAGE_HEIGHT = 1398
    }

    /**
     * Billboard item; `type` defaults to [BasePlpItemTypeV1.BILLBOARD].
     * @property products List of [AppPlpProductV1] of the billboard.
     */
    @Serializable
    data class AppPlpBillboard(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.BILLBOARD,
        val products: List<AppPlpProductV1>,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val button: AppPlpButton?,
        val videoURL: String?
    ) : BasePlpItemV1() {

        companion object {
            /**
             * LIMIT_PRODUCT_PLP of 7 lies inside the MIN_PRODUCT..MAX_PRODUCT range of 1 to 10.
             */
            const val LIMIT_PRODUCT_PLP = 7
            const val MIN_PRODUCT = 1
            const val MAX_PRODUCT = 10
        }
    }
}
