/*
 * Three fixed constants; declaration order sets their ordinals and the order of values().
 */
package fr.tortevio.mobileapps.product.shared.v0.cto

enum class ExpandEnum {
    OFFER,
    DISCOUNT,
    DELIVERY,
}
