/*
 * Serializable display data for a flap; every field is nullable, so JSON nulls decode without
 * error.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppFlap(
    val id: String?,
    val label: String?,
    val backgroundColor: String?,
    val textColor: String?,
    val url: String?,
    val description: String?,
    val position: Int?
)
