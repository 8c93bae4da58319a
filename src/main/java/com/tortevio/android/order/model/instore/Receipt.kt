package com.tortevio.android.order.model.instore

import java.time.LocalDateTime

/**
 * A till receipt of a store purchase; the amount is given in cents.
 */
data class Receipt(
    val store: String?,
    val barcode: String?,
    val amount: Amount?,
    val date: LocalDateTime?
) {
    data class Amount(val amount: Int?)
}
