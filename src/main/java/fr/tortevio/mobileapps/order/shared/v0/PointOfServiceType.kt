/*
 * Enumerates nine point-of-service kinds; name-based lookups must match these exact constants.
 */
package fr.tortevio.mobileapps.order.shared.v0

enum class PointOfServiceType {
  DRIVE,
  HYPER,
  SUPER,
  PROXY,
  BIO,
  PICKUP_POINT,
  PICK_UP,
  LOCKERS,
  LOCKERS_ADI,
}
