/*
 * Short banner data decoded with kotlinx.serialization: text, optional link label, deep link and
 * colors, plus an alert type and a dismissible flag.
 */
package fr.tortevio.mobileapps.hp.shared.v3

import fr.tortevio.mobileapps.hp.shared.common.AlertType
import fr.tortevio.mobileapps.hp.shared.v3.deeplink.AppHpDeeplink
import fr.tortevio.mobileapps.hp.shared.v3.deeplink.AppHpDeeplinkSerializer
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default decoder settings every key must be present, even
 * nullable ones.
 */
@Serializable
public data class AppHpShortBannerComponentV3(
    val id: String,
    val name: String,
    val text: String,
    val labelLink: String?,

    @Serializable(with = AppHpDeeplinkSerializer::class)
    val deepLink: AppHpDeeplink?,

    val iconApp: String?,
    val discountCode: String?,
    val textColor: String?,
    val backgroundColor: String?,
    val type: AlertType,
    val isDismissible: Boolean,
)
