/*
 * Enumerates the two link kinds a carousel product discount can use.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts

enum class AppCarouselProductDiscountLinkType{
    SHOW_OFFER,
    ADD_DISCOUNT_SHORT
}
