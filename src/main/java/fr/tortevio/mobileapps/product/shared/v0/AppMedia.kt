/*
 * Serializable media reference; both the MediaType and the URL are required and non-null.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppMedia(
    val type: MediaType,
    val url: String
)
