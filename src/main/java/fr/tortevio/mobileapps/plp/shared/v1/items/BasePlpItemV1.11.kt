package fr.tortevio.mobileapps.plp.shared.v1.items

import fr.tortevio.mobileapps.plp.shared.common.AppPlpTracking
import fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplink
import fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplinkSerializer
import kotlinx.serialization.Serializable

/**
 * Decoding goes through BasePlpItemV1Serializer instead of the generated sealed-class serializer,
 * so a new subclass must be handled there too.
 */
@Serializable(with = BasePlpItemV1Serializer::class)
sealed class BasePlpItemV1 {
    abstract val id: String
    /**
     * Each subclass defaults this to its own constant, but callers can still pass a different
     * value.
     */
    abstract val type: BasePlpItemTypeV1

    data class AppPlpProduct(
        override val id: String = "",
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.PRODUCT,
        val position: Int = 0,
        val product: AppPlpProductV1,
        val promo: String? = null,
        val showTargetPrice: Boolean = false,
        val skuType: AppPlpItemSkuType,
    ) : BasePlpItemV1()

    @Serializable
    data class AppPlpText(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.TEXT,
        val text: String,
        val name: String?,
        @Serializable(with = AppPlpDeeplinkSerializer::class)
        val deepLink: AppPlpDeeplink?
    ) : BasePlpItemV1()

    @Serializable
    data class AppPlpTotem(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.TOTEM,
        val products: List<AppPlpProductV1>,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val button: AppPlpButton?,
        val videoURL: String?,
    ) : BasePlpItemV1() {
        companion object {
            const val MIN_PRODUCT = 1
            const val MAX_PRODUCT = 5
            const val LIMIT_PRODUCT_PLP = 15
        }
    }

    /**
     * Only nested here, not a subclass of BasePlpItemV1, so it is never an item itself.
     */
    @Serializable
    data class AppPlpButton(
        val label: String,
        val href: String,
        val tracking: AppPlpTracking.Kamino,
        @Serializable(with = AppPlpDeeplinkSerializer::class)
        val deepLink: AppPlpDeeplink?,
    )
}
