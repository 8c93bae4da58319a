package fr.tortevio.mobileapps.product.shared.v0

/**
 * Action linked to the cart interaction button of a product-page offer.
 */
enum class AppPdpCartAction {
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
