package fr.tortevio.mobileapps.plp.shared.v1.deeplink

import kotlinx.serialization.Serializable

// Sealed base class of the app's deep links; each variant carries its deep link type.
@Serializable(with = AppPlpDeeplinkSerializer::class)
sealed class AppPlpDeeplink {
    /**
     * Each variant defaults this to its own constant; a mismatched type only arises if passed
     * explicitly.
     */
    abstract val type: AppPlpDeeplinkType

    @Serializable
    data class Account(override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.ACCOUNT) : AppPlpDeeplink()

    @Serializable
    data class AppStore(override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.APPSTORE) : AppPlpDeeplink()

}
