/*
 * Two beltalix discount link kinds, each known by its constant name.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

enum class BeltalixDiscountLinkType {
    SHOW_OFFER,
    ADD_DISCOUNT_SHORT,
}
