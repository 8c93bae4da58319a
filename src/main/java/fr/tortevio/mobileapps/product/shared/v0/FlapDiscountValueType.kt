/*
 * Names the two kinds of discount, used as each subclass's type tag.
 */
package fr.tortevio.mobileapps.product.shared.v0

enum class FlapDiscountValueType {
    PERCENTAGE,
    RAW_AMOUNT
}
