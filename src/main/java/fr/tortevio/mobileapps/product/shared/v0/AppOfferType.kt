/*
 * Lists three offer kinds, with no string value or custom serializer.
 */
package fr.tortevio.mobileapps.product.shared.v0

enum class AppOfferType {
    DEFAULT,
    CLOSE_TO_EXPIRY_DATE,
    VIRTUAL
}
