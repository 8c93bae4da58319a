/*
 * Enumerates two discount link kinds; declaration order fixes each constant's ordinal.
 */
package fr.tortevio.mobileapps.product.shared.v0

enum class AppProductDiscountLinkType {
    SHOW_OFFER,

    ADD_DISCOUNT_SHORT;
}
