/*
 * Carries one short banner's data as a serializable value: text, optional link targets, icon,
 * discount code and colors, plus alert type and dismissibility.
 */
package fr.tortevio.mobileapps.plp.shared.v0

import fr.tortevio.mobileapps.plp.shared.common.AlertType
import kotlinx.serialization.Serializable

/**
 * The nullable fields have no defaults, so a default Json decoder needs every key present, even
 * when its value is null.
 */
@Serializable
data class ShortBannerComponentV0(
    val id: String,
    val typename: String,
    val name: String,
    val text: String,
    val labelLink: String?,
    val link: String?,
    val deepLink: String?,
    val iconApp: String?,
    val discountCode: String?,
    val textColor: String?,
    val backgroundColor: String?,
    val type: AlertType,
    val isDismissible: Boolean
)
