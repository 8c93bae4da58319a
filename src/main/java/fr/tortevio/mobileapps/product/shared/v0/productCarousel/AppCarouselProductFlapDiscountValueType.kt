/*
 * Tags which variant of the flap discount value an instance holds.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

enum class AppCarouselProductFlapDiscountValueType { PERCENTAGE, RAW_AMOUNT }
