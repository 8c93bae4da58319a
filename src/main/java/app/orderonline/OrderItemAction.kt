/*
 * Actions an order row reports to its callback, one per button. DETAIL is also sent for taps on
 * the row itself.
 */
package app.orderonline

enum class OrderItemAction {
    ORDER_AGAIN,
    WITHDRAWAL,
    DETAIL;
}
