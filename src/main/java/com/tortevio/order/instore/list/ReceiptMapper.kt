/*
 * Turns receipts into list rows and skips any receipt that lacks a store, a barcode, an amount or
 * a date.
 */
package com.tortevio.order.instore.list

import com.tortevio.android.order.model.instore.Receipt

/**
 * A null list gives an empty list, not null.
 */
fun List<Receipt>?.toItems(): List<ListItem.ReceiptItem> {
    return this?.mapNotNull { it.toItem() } ?: emptyList()
}

fun Receipt.toItem(): ListItem.ReceiptItem? {
    val store = this.store ?: return null
    val barcode = this.barcode ?: return null
    // Amount is given in cents
    val price = this.amount?.amount?.div(100f) ?: return null
    val dateString = this.date?.toLocalDate() ?: return null

    // Example: an amount of 1250 cents becomes a price of 12.5 before formatting.
    return ListItem.ReceiptItem(store, barcode, price, dateString)
}
