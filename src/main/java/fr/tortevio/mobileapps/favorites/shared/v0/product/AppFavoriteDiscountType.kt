/*
 * Enumerates four discount kinds: loyalty, raw discount, area, and OTHER.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.product

enum class AppFavoriteDiscountType {
    LOYALTY,
    RAW_DISCOUNT,
    OTHER,
    AREA;
}
