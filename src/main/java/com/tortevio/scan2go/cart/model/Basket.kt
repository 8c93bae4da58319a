/*
 * Holds a basket snapshot: the item lines, totals, scan and payment flags, and session; state
 * defaults to UNKNOWN.
 */
package com.tortevio.scan2go.cart.model

data class Basket(
    val auditRequest: String,
    val endBasketItemDtos: List<EndBasketItem>,
    val notScannedItems: Boolean,
    val paymentValidated: Boolean,
    val sessionId: String?,
    val state: BasketState = BasketState.UNKNOWN,
    val totalCostWithDiscount: String,
    val totalNumberUnknownItems: Int,
    val totalQuantity: Int
)
