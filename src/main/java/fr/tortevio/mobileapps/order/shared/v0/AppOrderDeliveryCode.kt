/*
 * Enumerates the delivery kinds held in AppOrderDelivery.code, serialized by constant name.
 */
package fr.tortevio.mobileapps.order.shared.v0

enum class AppOrderDeliveryCode {
    SHIPPING,
    PICK_UP,
    SELF,
    UNKNOWN,
}
