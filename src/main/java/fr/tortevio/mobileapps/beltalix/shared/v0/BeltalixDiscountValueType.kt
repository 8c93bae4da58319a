/*
 * Whether a beltalix discount value is a percentage or a raw amount.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

enum class BeltalixDiscountValueType {
    PERCENTAGE, RAW_AMOUNT
}
