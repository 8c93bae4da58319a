/*
 * Enumerates carousel kinds; serialized by constant name, so renaming a constant changes its
 * encoded value.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

@Serializable
enum class AppPdpCarouselType {
    PANOPLY,
    RECOMMENDATION,
    RETAIL_MEDIA_SPONSORED,
    RETAIL_MEDIA_VIDEO,
    RETAIL_MEDIA_DISPLAY,
    BUNDLE,
    BUNDLE_VIRTUAL,
    PRODUCT_LOT;
}
