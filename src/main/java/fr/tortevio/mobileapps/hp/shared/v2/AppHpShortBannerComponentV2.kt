/*
 * Holds the serializable data for a short banner: required id and text, optional link, icon and
 * colour strings, an AlertType and a dismissible flag.
 */
package fr.tortevio.mobileapps.hp.shared.v2

import fr.tortevio.mobileapps.hp.shared.common.AlertType
import kotlinx.serialization.Serializable

/**
 * No property has a default, so by default decoding needs every key, nullable ones included.
 */
@Serializable
data class AppHpShortBannerComponentV2(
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
    val isDismissible: Boolean,
)
