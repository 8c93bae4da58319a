/*
 * Constant names are the JSON labels for carousel product tracking.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

enum class AppPdpCarouselProductTrackingType {
    DEFAULT,
    T2S,
    KAMINO
}
