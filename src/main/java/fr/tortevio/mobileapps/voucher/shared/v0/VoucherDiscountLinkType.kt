/*
 * Defines two fixed discount link type constants that carry no data.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

enum class VoucherDiscountLinkType {
    SHOW_OFFER,
    ADD_DISCOUNT_SHORT,
}
