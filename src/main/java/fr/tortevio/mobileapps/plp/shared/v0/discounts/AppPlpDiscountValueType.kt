package fr.tortevio.mobileapps.plp.shared.v0.discounts

/**
 * Type of discount value.
 */
public enum class AppPlpDiscountValueType {
    /** Percentage value */
    PERCENTAGE,

    /** Raw amount */
    RAW_AMOUNT,
}
