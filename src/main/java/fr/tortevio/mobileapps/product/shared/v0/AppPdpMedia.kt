/*
 * Serializable media entry that pairs a MediaType with its URL string.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
public data class AppPdpMedia(
    val type: MediaType,
    val url: String,
)
