/*
 * Enumerates the two carousel product discount kinds: loyalty or raw discount.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts

enum class AppCarouselProductDiscountType {
    LOYALTY,
    RAW_DISCOUNT
}
