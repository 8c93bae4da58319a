/*
 * Serializable record pairing a URL with an optional review count and overall rating; either
 * number may be null.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class BeltalixRating(
	val url: String,
	val totalReviewCount: Int?,
	val overallRating: Double?
)
