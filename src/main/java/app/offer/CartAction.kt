package app.offer

/**
 * Define Cart actions
 */
enum class CartAction {
    /**
     * Any exhaustive when over this enum must handle both constants.
     */
    ADD_TO_CART,
    REMOVE_TO_CART
}
