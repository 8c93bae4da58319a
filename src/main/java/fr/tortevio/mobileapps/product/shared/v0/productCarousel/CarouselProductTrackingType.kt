/*
 * Tracking kinds for carousel products; unlike its sibling enums, not marked serializable.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

enum class CarouselProductTrackingType {
    DEFAULT, CRITEO, T2S
}
