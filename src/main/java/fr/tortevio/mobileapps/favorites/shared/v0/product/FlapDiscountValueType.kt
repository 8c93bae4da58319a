/*
 * Tags which FlapDiscountValue subclass a discount uses: percentage or raw amount.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.product

enum class FlapDiscountValueType {
    PERCENTAGE, RAW_AMOUNT
}
