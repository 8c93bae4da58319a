package fr.tortevio.mobileapps.hp.shared.v3

import kotlinx.serialization.Serializable
import fr.tortevio.mobileapps.hp.shared.v3.deeplink.AppHpDeeplink
import fr.tortevio.mobileapps.hp.shared.v3.deeplink.AppHpDeeplinkSerializer

/**
 * The deeplink property names AppHpDeeplinkSerializer in its own Serializable annotation, apart from the
 * other fields.
 */
@Serializable
data class LegalTermV3(
    val id: String?,
    val title: String,
    @Serializable(AppHpDeeplinkSerializer::class) val deeplink: AppHpDeeplink
)
