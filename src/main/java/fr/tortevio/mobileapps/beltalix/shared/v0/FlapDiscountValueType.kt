/*
 * Flap discount value kinds; AppMoshi uses their names as "type" labels.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

enum class FlapDiscountValueType {
    PERCENTAGE,
    RAW_AMOUNT
}
