/*
 * Holds one short banner's text, alert type, dismissibility and optional link, icon, discount code
 * and colors, converted by kotlinx.serialization.
 */
package fr.tortevio.mobileapps.plp.shared.v0

import kotlinx.serialization.Serializable

/**
 * Nullable fields have no defaults, so default serializer input must still carry each key, even as
 * null.
 */
@Serializable
public data class ShortBannerComponent(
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
