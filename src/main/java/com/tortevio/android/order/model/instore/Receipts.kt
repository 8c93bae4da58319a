package com.tortevio.android.order.model.instore

/**
 * One page of in-store receipts: the page size, the page number and its receipts.
 */
data class Receipts(
    val size: Int?,
    val page: Int?,
    val receipts: List<Receipt>?
)
