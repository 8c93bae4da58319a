package fr.tortevio.mobileapps.plp.shared.v0.items

/**
 * Selects what the cart button does. DISABLE means it does nothing.
 */
enum class AppPlpCartAction {
    /** Add product to cart */
    ADD_TO_CART,

    /** Open offer selector */
    OPEN_OFFER_SELECTOR,

    /** Open store locator */
    OPEN_STORE_LOCATOR,

    /** Disable cart button */
    DISABLE,
}
