package fr.tortevio.mobileapps.plp.shared.common.discounts

/**
 * Internal, so unlike the other discount enums it stays inside this module.
 */
internal enum class AppPlpDiscountValueType {
  PERCENTAGE,
  RAW_AMOUNT,
}
