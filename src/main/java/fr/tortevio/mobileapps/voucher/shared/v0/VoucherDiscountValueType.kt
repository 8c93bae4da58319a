/*
 * Two bare constants that name how a discount value is expressed.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

enum class VoucherDiscountValueType {
    PERCENTAGE, RAW_AMOUNT
}
