/*
 * Bundles nullable colour, image-URL, footer-button text and deeplink values, serializable through
 * kotlinx.serialization.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0

import kotlinx.serialization.Serializable

/**
 * No property has a default, so Json decoding with default settings needs every key present,
 * though any value may be null.
 */
@Serializable
data class AppButterflyRendering(
    val borderColor: String?,
    val backgroundColor: String?,
    val buttonColor: String?,
    val selectedButtonColor: String?,
    val logoUrl: String?,
    val backgroundUrl: String?,
    val footerButtonText: String?,
    val footerButtonTextColor: String?,
    val footerButtonBackgroundColor: String?,
    val footerButtonDeeplink: String?,
)
