package fr.tortevio.mobileapps.deeplink.v0

import kotlinx.serialization.Serializable

// Each concrete result kind defaults its deeplink type to its own kind.
@Serializable(with = AppDeeplinkResultSerializer::class)
sealed class AppDeeplinkResult {

    /**
     * Declared in the constructor of each subclass, so it is part of each subclass's serialized
     * fields rather than fixed by the class.
     */
    abstract val type: AppDeeplinkType

    @Serializable
    data class ShopInShop(
        val value: String,
        override val type: AppDeeplinkType = AppDeeplinkType.SHOP_IN_SHOP,
    ) : AppDeeplinkResult()

    @Serializable
    data class Webview(
        val url: String,
        val isExternal: Boolean,
        val requireAuthorization: Boolean = false,
        override val type: AppDeeplinkType = AppDeeplinkType.WEBVIEW,
    ) : AppDeeplinkResult()

    @Serializable
    data class Wishlist(
        override val type: AppDeeplinkType = AppDeeplinkType.WISHLIST,
    ) : AppDeeplinkResult()
}
