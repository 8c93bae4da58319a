/*
 * Declares three plain constants, each pairing two of thumbnail, text and product.
 */
package fr.tortevio.mobileapps.plp.shared.common.items

enum class AppPlpButterflyType {
    THUMBNAIL_TEXT,
    THUMBNAIL_PRODUCT,
    TEXT_PRODUCT
}
