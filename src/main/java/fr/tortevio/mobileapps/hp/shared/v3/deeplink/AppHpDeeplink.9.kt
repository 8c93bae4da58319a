package fr.tortevio.mobileapps.hp.shared.v3.deeplink

import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through AppHpDeeplinkSerializer instead of the generated sealed-class
 * serializer.
 */
@Serializable(with = AppHpDeeplinkSerializer::class)
public sealed class AppHpDeeplink {
    /**
     * Each subclass defaults this to its own constant.
     */
    public abstract val type: AppHpDeeplinkType

    @Serializable
    public data class Shop(
        val shopId: String,
        val shopName: String?,
        val filters: List<AppHpDeeplinkFilter>,
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.SHOP,
        val sort: String?,
        val category: String?,
    ) : AppHpDeeplink()

    @Serializable
    public data class ShopInShop(
        val value: String,
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.SHOP_IN_SHOP,
    ) : AppHpDeeplink()

}
