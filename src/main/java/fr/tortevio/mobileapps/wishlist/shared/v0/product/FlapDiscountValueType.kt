/*
 * Whether a flap's discount value is a percentage or a raw amount.
 */
package fr.tortevio.mobileapps.wishlist.shared.v0.product

enum class FlapDiscountValueType {
    PERCENTAGE,
    RAW_AMOUNT
}
