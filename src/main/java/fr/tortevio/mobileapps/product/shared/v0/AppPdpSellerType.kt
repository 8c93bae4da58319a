package fr.tortevio.mobileapps.product.shared.v0

/**
 * Seller of a product-page offer; only constant names identify the entries.
 */
enum class AppPdpSellerType {
    GROCERY, ONLINE, STORE
}
