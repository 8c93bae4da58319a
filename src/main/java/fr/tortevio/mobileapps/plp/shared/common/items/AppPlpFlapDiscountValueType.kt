/*
 * Lists the two discount value kinds the value serializer dispatches on.
 */
package fr.tortevio.mobileapps.plp.shared.common.items

enum class AppPlpFlapDiscountValueType {
    PERCENTAGE,
    RAW_AMOUNT
}
