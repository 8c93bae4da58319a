/*
 * Names the two discount kinds used as the tag on each FlapDiscountValue subtype.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.items

enum class FlapDiscountValueType {
    PERCENTAGE,
    RAW_AMOUNT;
}
