/*
 * Serializable value pairing a required current string with a nullable next string.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppUrl(
    val current: String,
    val next: String?
)
