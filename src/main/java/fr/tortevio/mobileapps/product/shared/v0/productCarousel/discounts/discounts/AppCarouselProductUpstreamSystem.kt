/*
 * Enumerates two upstream system identifiers, LARK and WEBLCS, as plain constants.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts

enum class AppCarouselProductUpstreamSystem {
    LARK, WEBLCS
}
