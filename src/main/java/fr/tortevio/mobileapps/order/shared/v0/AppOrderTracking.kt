/*
 * Serializable tracking data holding nullable lists of tracking URLs and references.
 */
package fr.tortevio.mobileapps.order.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppOrderTracking(
    val trackingUrl: List<String>?,
    val trackingReference: List<String>?
)
