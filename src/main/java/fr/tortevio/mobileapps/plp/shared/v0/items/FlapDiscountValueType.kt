/*
 * Lists the two kinds of discount value that FlapDiscountValue subclasses tag themselves with.
 */
package fr.tortevio.mobileapps.plp.shared.v0.items

public enum class FlapDiscountValueType {
    PERCENTAGE,
    RAW_AMOUNT
}
