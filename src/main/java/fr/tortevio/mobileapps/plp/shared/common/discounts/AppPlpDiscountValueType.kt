/*
 * Enumerates the two discount value forms: a percentage or a raw amount.
 */
package fr.tortevio.mobileapps.plp.shared.common.discounts

enum class AppPlpDiscountValueType {
  PERCENTAGE,
  RAW_AMOUNT,
}
