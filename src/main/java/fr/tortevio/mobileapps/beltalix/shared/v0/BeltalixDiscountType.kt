/*
 * Four beltalix discount categories, declared on a single line.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

enum class BeltalixDiscountType {
    LOYALTY, RAW_DISCOUNT, OTHER, AREA
}
