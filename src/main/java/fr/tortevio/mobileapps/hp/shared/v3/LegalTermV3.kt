package fr.tortevio.mobileapps.hp.shared.v3

import Yi.j_2
import fr.tortevio.mobileapps.hp.shared.v3.deeplink.AppHpDeeplink
import fr.tortevio.mobileapps.hp.shared.v3.deeplink.AppHpDeeplinkSerializer

/**
 * The deeplink property names AppHpDeeplinkSerializer in its own j_2 annotation, apart from the
 * other fields.
 */
@j_2
data class LegalTermV3(
    val id: String?,
    val title: String,
    @j_2(AppHpDeeplinkSerializer::class) val deeplink: AppHpDeeplink
)
