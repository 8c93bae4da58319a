/*
 * Holds the data of one short banner as an immutable value that kotlinx.serialization can read and
 * write.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0

import kotlinx.serialization.Serializable

/**
 * No property has a default, so by default decoding fails when any key is missing, even for the
 * nullable ones.
 */
@Serializable
data class ShortBannerComponent(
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
