/*
 * Serializable order address; every field defaults to null, so any may be missing from input.
 */
package fr.tortevio.mobileapps.order.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppOrderAddress(
    val address: String? = null,
    val city: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val zipCode: String? = null,
)
