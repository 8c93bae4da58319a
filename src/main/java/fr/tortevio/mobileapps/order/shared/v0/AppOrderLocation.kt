/*
 * Serializable longitude/latitude pair; each may be null, and either one defaults to 0.0 when
 * omitted.
 */
package fr.tortevio.mobileapps.order.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppOrderLocation(
    val longitude: Double? = 0.0,
    val latitude: Double? = 0.0,
)
