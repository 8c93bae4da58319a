/*
 * Layout variants of the fake butterfly item, mapped from the shared type.
 */
package app.plp.mapper

enum class FakeButterflyType {
    THUMBNAIL_TEXT,
    THUMBNAIL_PRODUCT,
    TEXT_PRODUCT;
}
