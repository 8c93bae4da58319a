/*
 * Serializable value holding a URL string, with a nullable review count and a nullable overall
 * rating.
 */
package fr.tortevio.mobileapps.plp.shared.common.items

import kotlinx.serialization.Serializable

@Serializable
data class AppPlpRating(
    val url: String,
    val totalReviewCount: Int?,
    val overallRating: Double?
)
