/*
 * Five beltalix action values, each known by its constant name.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

enum class BeltalixAction {
    ADD_TO_CART,
    OPEN_OFFER_SELECTOR,
    OPEN_STORE_LOCATOR,
    DISABLE,
    SHOW_PRICE
}
