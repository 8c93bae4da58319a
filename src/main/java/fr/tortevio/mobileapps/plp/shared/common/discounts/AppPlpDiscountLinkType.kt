/*
 * Enumerates the two discount link kinds: SHOW_OFFER and ADD_DISCOUNT_SHORT.
 */
package fr.tortevio.mobileapps.plp.shared.common.discounts

enum class AppPlpDiscountLinkType {
  SHOW_OFFER,
  ADD_DISCOUNT_SHORT,
}
