/*
 * Eight named order states, paired with a timestamp in state history entries.
 */
package app.order.mapping

enum class OrderState {
    PREPARING,
    AVAILABLE,
    DELIVERED,
    CANCELING,
    CANCELED,
    REGISTERED,
    WITHDRAWED,
    SHIPPING
}
