/*
 * Declares four plain discount-type constants with no fields or behaviour attached.
 */
package fr.tortevio.mobileapps.plp.shared.common.items

enum class AppPlpDiscountType {
    LOYALTY,
    RAW_DISCOUNT,
    OTHER,
    AREA
}
