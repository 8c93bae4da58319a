package fr.tortevio.mobileapps.product.shared.v0

/**
 * Enum representing the differents kind of discount type
 *
 */
enum class AppProductDiscountType {
    /** The discount is a loyalty program discount */
    LOYALTY,

    /** The discount is a raw discount */
    RAW_DISCOUNT,

    OTHER,

    /**
     * Last constant; appending new ones after it keeps existing ordinals unchanged.
     */
    AREA;
}
