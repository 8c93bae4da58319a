package fr.tortevio.mobileapps.plp.shared.v0.discounts

/**
 * Call to action of the discount.
 */
public enum class AppPlpDiscountLinkType {
    /** Show the offer */
    SHOW_OFFER,

    /** Add the discount (short form) */
    ADD_DISCOUNT_SHORT,
}
