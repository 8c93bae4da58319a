/*
 * Defines three butterfly kinds, each pairing two of thumbnail, text and product.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.items

enum class ButterflyType {
    THUMBNAIL_TEXT,
    THUMBNAIL_PRODUCT,
    TEXT_PRODUCT
}
