package fr.tortevio.mobileapps.plp.shared.v1.deeplink

import kotlinx.serialization.Serializable

// Deeplink variants Webview and Wishlist, serialized through AppPlpDeeplinkSerializer.
// Each variant overrides the base's abstract type with its own default.
@Serializable(AppPlpDeeplinkSerializer::class)
sealed class AppPlpDeeplink {

    /**
     * requireAuthorization defaults to false, so it may be left out when building or decoding a
     * Webview.
     */
    @Serializable
    data class Webview(
        val url: String,
        val isExternal: Boolean,
        val requireAuthorization: Boolean = false,
        override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.WEBVIEW,
    ) : AppPlpDeeplink()

    /**
     * Wishlist holds only its type, so two instances with the same type are equal.
     */
    @Serializable
    data class Wishlist(
        override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.WISHLIST,
    ) : AppPlpDeeplink()
}
