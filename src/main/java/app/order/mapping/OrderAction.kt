/*
 * Enumerates the actions that can be allowed on an order, plus UNKNOWN.
 */
package app.order.mapping

enum class OrderAction {
    EDIT_ORDER,
    EDIT_SLOT,
    CANCEL_ORDER,
    DOWNLOAD_INVOICE,
    EDIT_ADDRESS,
    CONFIRM_ADDRESS,
    UNKNOWN;
}
