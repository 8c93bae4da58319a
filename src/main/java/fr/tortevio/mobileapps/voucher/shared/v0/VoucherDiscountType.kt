/*
 * Defines four bare discount type constants, all declared on a single line.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

enum class VoucherDiscountType {
    LOYALTY, RAW_DISCOUNT, OTHER, AREA
}
