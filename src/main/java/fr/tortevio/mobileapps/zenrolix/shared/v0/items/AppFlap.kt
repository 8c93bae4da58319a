/*
 * Serializable flap record; every field is nullable, so each may decode as null.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.items

import kotlinx.serialization.Serializable

@Serializable
data class AppFlap(
    val id: String?,
    val label: String?,
    val textColor: String?,
    val url: String?,
    val description: String?
)
