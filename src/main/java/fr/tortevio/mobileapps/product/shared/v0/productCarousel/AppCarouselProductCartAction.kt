/*
 * Four cart action constants, with no serializer annotation and no attached data.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

enum class AppCarouselProductCartAction {
    ADD_TO_CART,

    OPEN_OFFER_SELECTOR,

    OPEN_STORE_LOCATOR,

    DISABLE,
}
