/*
 * Serializable record of five strings, each of which may be null.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class BeltalixFlap(
    val id: String?,
    val label: String?,
    val textColor: String?,
    val url: String?,
    val description: String?,
)
