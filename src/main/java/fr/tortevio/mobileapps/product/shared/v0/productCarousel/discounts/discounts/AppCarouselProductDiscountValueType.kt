/*
 * Enumerates how a discount value is expressed: percentage or raw amount.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts

enum class AppCarouselProductDiscountValueType {
    PERCENTAGE, RAW_AMOUNT
}
