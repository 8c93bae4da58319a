/*
 * Serializable pair of a media type and the URL that locates it.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppMedia(
    val type: MediaType,
    val url: String
)
