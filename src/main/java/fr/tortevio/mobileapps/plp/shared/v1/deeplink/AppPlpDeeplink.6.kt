package fr.tortevio.mobileapps.plp.shared.v1.deeplink

import kotlinx.serialization.Serializable

@Serializable(with = AppPlpDeeplinkSerializer::class)
sealed class AppPlpDeeplink {

    abstract val type: AppPlpDeeplinkType

    /**
     * Defaults let decoded input omit isCloseToExpiryDate (false) and type (PDP).
     */
    @Serializable
    data class PDP(
        val productReference: String,
        val isCloseToExpiryDate: Boolean = false,
        override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.PDP,
    ) : AppPlpDeeplink()
}
