package fr.tortevio.mobileapps.plp.shared.v0.discounts

/**
 * Identifies the discount type.
 */
public enum class AppDiscountType {
    /** Loyalty discount */
    LOYALTY,

    /** Raw discount */
    RAW_DISCOUNT,
}
