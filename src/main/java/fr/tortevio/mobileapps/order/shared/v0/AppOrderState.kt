/*
 * Lists the states an order can take, stored nullable in AppOrderStateHistory.
 */
package fr.tortevio.mobileapps.order.shared.v0

enum class AppOrderState {
    PREPARING,
    AVAILABLE,
    DELIVERED,
    CANCELING,
    CANCELED,
    REGISTERED,
    WITHDRAWED,
    SHIPPING,
}
