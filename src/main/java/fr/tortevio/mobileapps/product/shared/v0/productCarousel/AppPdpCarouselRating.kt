package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

/** Product rating block inside a PDP carousel. */
@Serializable public data class AppPdpCarouselRating(val url: String, val totalReviewCount: Int?, val overallRating: Double?)
