/*
 * Enumerates the two discount kinds: loyalty and raw discount.
 */
package fr.tortevio.mobileapps.plp.shared.common.discounts

enum class AppDiscountType {
  LOYALTY,
  RAW_DISCOUNT,
}
