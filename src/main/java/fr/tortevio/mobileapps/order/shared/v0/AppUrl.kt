/*
 * Serializable holder of a current string and a nullable next string.
 */
package fr.tortevio.mobileapps.order.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppUrl(
    val current: String,
    val next: String?,
)
