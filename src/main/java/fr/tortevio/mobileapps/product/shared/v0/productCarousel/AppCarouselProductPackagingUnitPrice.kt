/*
 * Serializable packaging unit price; every field defaults to null, so payloads missing any key
 * still decode.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

@Serializable
data class AppCarouselProductPackagingUnitPrice(
    val price: Double? = null,
    val unit: String?=null,
    val currency: String? = null
)
