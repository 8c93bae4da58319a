/*
 * Defines four fixed cart action constants that carry no data or behavior.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

enum class VoucherCartAction {
    ADD_TO_CART,
    OPEN_OFFER_SELECTOR,
    OPEN_STORE_LOCATOR,
    DISABLE,
}
