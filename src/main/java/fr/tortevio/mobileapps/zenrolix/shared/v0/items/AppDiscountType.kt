/*
 * Discount kinds, with the same four constants as AppWishlistFlapDiscountType.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.items

enum class AppDiscountType {
    LOYALTY,
    RAW_DISCOUNT,
    OTHER,
    AREA,
}
