/*
 * Serializable per-unit packaging price whose amount, unit and currency each default to null when
 * missing.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

@Serializable
data class AppPdpCarouselPackagingUnitPrice (
    val price: Double? = null,
    val unit: String? = null,
    val currency: String? = null
)
