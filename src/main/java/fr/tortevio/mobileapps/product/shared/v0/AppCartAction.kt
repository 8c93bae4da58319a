package fr.tortevio.mobileapps.product.shared.v0

/**
 * Action linked to a cart interaction button.
 */
enum class AppCartAction {
    /**
     * The product can be added to the cart.
     */
    ADD_TO_CART,

    /**
     * The cart interaction button should be disabled.
     */
    DISABLE,

    /**
     * A button should be used to open the store locator.
     */
    OPEN_STORE_LOCATOR;
}
