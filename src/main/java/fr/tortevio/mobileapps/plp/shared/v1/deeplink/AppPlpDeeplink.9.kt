package fr.tortevio.mobileapps.plp.shared.v1.deeplink

import kotlinx.serialization.Serializable

/**
 * AppPlpDeeplinkSerializer decides which subclass to decode, instead of the default sealed-class
 * discriminator.
 */
@Serializable(with = AppPlpDeeplinkSerializer::class)
sealed class AppPlpDeeplink {
    /**
     * Each subclass defaults this to its own type value.
     */
    abstract val type: AppPlpDeeplinkType

    @Serializable
    data class Shop(
        val shopId: String,
        val shopName: String?,
        val filters: List<AppPlpDeeplinkFilter>,
        override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.SHOP,
        val sort: String?,
        val category: String?
    ) : AppPlpDeeplink()

    @Serializable
    data class ShopInShop(
        val value: String,
        override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.SHOP_IN_SHOP
    ) : AppPlpDeeplink()
}
