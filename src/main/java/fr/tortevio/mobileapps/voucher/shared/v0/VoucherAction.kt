/*
 * Possible voucher actions, such as adding to cart, opening a selector or locator, disabling, or
 * showing the price.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

enum class VoucherAction {
    ADD_TO_CART,
    OPEN_OFFER_SELECTOR,
    OPEN_STORE_LOCATOR,
    DISABLE,
    SHOW_PRICE
}
