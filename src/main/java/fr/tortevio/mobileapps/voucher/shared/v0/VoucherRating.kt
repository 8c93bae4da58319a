/*
 * Serializable rating with a required url; the review count and overall rating may be null.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.serialization.Serializable

@Serializable
public data class VoucherRating(
    val url: String,
    val totalReviewCount: Int?,
    val overallRating: Double?
)
