package fr.tortevio.mobileapps.hp.shared.v3.deeplink

import kotlinx.serialization.Serializable

/**
 * Subtypes are chosen by AppHpDeeplinkSerializer, not the default sealed-class serializer.
 */
@Serializable(with = AppHpDeeplinkSerializer::class)
sealed class AppHpDeeplink {

    /**
     * A missing requireAuthorization decodes as false.
     */
    @Serializable
    data class Webview(
        val url: String,
        val isExternal: Boolean,
        val requireAuthorization: Boolean = false,
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.WEBVIEW,
    ) : AppHpDeeplink()

    /**
     * Deeplink to Wishlist
     */
    @Serializable
    data class Wishlist(
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.WISHLIST,
    ) : AppHpDeeplink()

}
