package fr.tortevio.mobileapps.hp.shared.v3.deeplink

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * All encoding and decoding of deeplinks goes through AppHpDeeplinkSerializer.
 */
@Serializable(AppHpDeeplinkSerializer::class)
sealed class AppHpDeeplink {
    abstract val type: AppHpDeeplinkType

    companion object {
        fun serializer(): KSerializer<AppHpDeeplink> = AppHpDeeplinkSerializer
    }

    @Serializable
    data class PDP(
        val productReference: String,
        val isCloseToExpiryDate: Boolean = false,
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.PDP
    ) : AppHpDeeplink()
}
