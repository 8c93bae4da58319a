/*
 * Kinds of trigger, referenced by a trigger group's triggerType property.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts

enum class AppCarouselProductTriggerType {
    VALUE, QUANTITY
}
