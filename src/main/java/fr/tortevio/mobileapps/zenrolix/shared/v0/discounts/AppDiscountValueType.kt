/*
 * Discount value kinds, matching AppWishlistDiscountValueType constants one for one.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.discounts

enum class AppDiscountValueType {
    PERCENTAGE,
    RAW_AMOUNT,
}
