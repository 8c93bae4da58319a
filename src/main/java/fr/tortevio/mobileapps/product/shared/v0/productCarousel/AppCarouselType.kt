/*
 * Serializable set of carousel kinds, written to and read from JSON by constant name.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

/**
 * Type de carrousel
 */

@Serializable
enum class AppCarouselType {
    PANOPLY,
    RECOMMENDATION,
    SPONSORED,
    BUNDLE,
    BUNDLE_VIRTUAL,
    PRODUCT_LOT,
}
