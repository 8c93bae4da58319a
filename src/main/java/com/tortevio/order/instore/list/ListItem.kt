/*
 * Models the rows of the in-store order list: either a plain label row or a receipt row whose
 * price and date are turned into display values once, when the row is built.
 */
package com.tortevio.order.instore.list

import com.tortevio.core.TextResource
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import app.order.common.StringResources
import app.util.formatCurrency

sealed class ListItem {

    data class LabelItem(val label: String, val hasBackground: Boolean) : ListItem() {

        override fun toString(): String {
            return "Unit(label=$label, hasBackground=$hasBackground)"
        }
    }

    class ReceiptItem private constructor(
        val storeName: String,
        val barcode: String,
        val priceLabel: String,
        val dateLabel: TextResource.Formatted
    ) : ListItem() {

        /**
         * The only public way to build a receipt row: the price goes through formatCurrency, and
         * the date is formatted as dd/MM/yyyy and wrapped with the receiptDate string.
         */
        constructor(storeName: String, barcode: String, price: Float, date: LocalDate) : this(
            storeName, barcode, price.formatCurrency(), TextResource.Formatted(
                StringResources.receiptDate,
                date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
            )
        )
    }
}
