/*
 * Carries the tracking identifiers and beacon strings for an area, decoded from JSON with
 * kotlinx.serialization.
 */
package fr.tortevio.mobileapps.hp.shared.v3

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys absent from the JSON decode as null, and {} gives all-null
 * metadata.
 */
@Serializable
data class AppHpAreaMetadataV3(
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
    val placement: String? = null,
)
