/*
 * Says whether a discount value is a percentage or a raw amount.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

enum class FlapDiscountValueType {
    PERCENTAGE,
    RAW_AMOUNT
}
