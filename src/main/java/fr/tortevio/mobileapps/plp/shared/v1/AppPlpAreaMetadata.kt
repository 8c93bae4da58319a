/*
 * Holds optional string values for a PLP area, namely beacons plus tracking, line item, zoning,
 * campaign and placement identifiers, as a serializable data class with no behaviour.
 */
package fr.tortevio.mobileapps.plp.shared.v1

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding still succeeds when any of these keys is missing
 * from the input.
 */
@Serializable
data class AppPlpAreaMetadata (
    val trackingId: String? = null,
    val onImpBeacon: String? = null,
    val onVideoBeacon: String? = null,
    val videoBeacon: String? = null,
    val clickBeacon: String? = null,
    val impBeacon: String? = null,
    val pviewBeacon: String? = null,
    val viewBeacon: String? = null,
    val loadBeacon: String? = null,
    val lineItemId: String? = null,
    val zoning: String? = null,
    val campaignId: String? = null,
    val placement: String? = null
)
