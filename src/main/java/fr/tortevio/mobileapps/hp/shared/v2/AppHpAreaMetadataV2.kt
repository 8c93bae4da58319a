/*
 * Carries optional string metadata for an area, read and written through kotlinx.serialization.
 */
package fr.tortevio.mobileapps.hp.shared.v2

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key absent from the decoded input yields null rather than
 * a missing-field error.
 */
@Serializable
data class AppHpAreaMetadataV2(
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
