/*
 * The two warranty kinds, legal or manufacturer, that AppWarranty.type can take.
 */
package fr.tortevio.mobileapps.product.shared.v0

enum class AppWarrantyType {
    LEGAL,
    MANUFACTURER
}
