/*
 * Serializable model of a short banner alert carrying text, optional colours, icon, discount code
 * and a link label with a deep link, plus an alert type and a dismiss flag.
 */
package fr.tortevio.mobileapps.plp.shared.v1

import fr.tortevio.mobileapps.plp.shared.common.AlertType
import fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplink
import fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplinkSerializer
import kotlinx.serialization.Serializable

/**
 * The deep link goes through AppPlpDeeplinkSerializer; nullable fields have no defaults, so
 * default Json still requires them in input.
 */
@Serializable
public data class AppPlpShortBannerComponentV1(
    val id: String,
    val typename: String,
    val name: String,
    val text: String,
    val labelLink: String?,
    @Serializable(with = AppPlpDeeplinkSerializer::class) val deepLink: AppPlpDeeplink?,
    val iconApp: String?,
    val discountCode: String?,
    val textColor: String?,
    val backgroundColor: String?,
    val type: AlertType,
    val isDismissible: Boolean
)
