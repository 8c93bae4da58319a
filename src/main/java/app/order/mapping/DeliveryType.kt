/*
 * Enumerates an order's delivery modes, including an UNKNOWN value.
 */
package app.order.mapping

enum class DeliveryType {

    SHIPPING,
    PICK_UP,
    SELF,
    UNKNOWN
}
