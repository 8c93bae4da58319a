/*
 * Enumerates three variants, each named as a pair drawn from thumbnail, text and product.
 */
package fr.tortevio.mobileapps.plp.shared.v0.items

public enum class PlpButterflyType {
    THUMBNAIL_TEXT,
    THUMBNAIL_PRODUCT,
    TEXT_PRODUCT
}
