package fr.tortevio.mobileapps.product.shared.v0

/**
 * Type of a product-page offer; only constant names identify the entries.
 */
enum class AppPdpOfferType {
    DEFAULT,
    CLOSE_TO_EXPIRY_DATE,
    VIRTUAL
}
