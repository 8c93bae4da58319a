/*
 * Lists two discount kinds, LOYALTY and RAW_DISCOUNT, with no attached data.
 */
package fr.tortevio.mobileapps.product.shared.v0

enum class AppDiscountType {
    LOYALTY,
    RAW_DISCOUNT
}
