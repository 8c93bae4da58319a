package fr.tortevio.mobileapps.plp.shared.v0.items

import fr.tortevio.mobileapps.plp.shared.common.AppPlpTracking
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through BasePlpItemV0Serializer, not the plugin-generated serializer.
 */
@Serializable(with = BasePlpItemV0Serializer::class)
internal sealed class BasePlpItemV0 {
    abstract val id: String
    abstract val type: BasePlpItemV0Type

    @Serializable
    internal data class AppPlpAssetText(
        val id: String?,
        val value: String?
    )

    @Serializable
    internal data class AppPlpBillboard(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.BILLBOARD,
        val products: List<AppPlpProductV0>,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val button: AppPlpButton?,
        val videoURL: String?
    ) : BasePlpItemV0() {
        internal companion object {
            const val MIN_PRODUCT = 1
            const val MAX_PRODUCT = 10
            const val LIMIT_PRODUCT_PLP = 7
        }
    }

    internal companion object {
        const val IMAGE_WIDTH = 1398
        /**
         * Images are square, so the height follows the width (1398 by 1398).
         */
        const val IMAGE_HEIGHT = IMAGE_WIDTH
    }
}
