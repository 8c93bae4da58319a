/*
 * Lists two ways a discount value is expressed: PERCENTAGE or RAW_AMOUNT.
 */
package fr.tortevio.mobileapps.product.shared.v0

enum class AppDiscountValueType {
    PERCENTAGE,
    RAW_AMOUNT
}
