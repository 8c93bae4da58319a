/*
 * Lists the actions an order can offer, plus an UNKNOWN value.
 */
package fr.tortevio.mobileapps.order.shared.v0

enum class AppOrderAction {
    EDIT_ORDER,
    EDIT_SLOT,
    CANCEL_ORDER,
    DOWNLOAD_INVOICE,
    EDIT_ADDRESS,
    CONFIRM_ADDRESS,
    UNKNOWN,
}
