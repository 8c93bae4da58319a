/*
 * Pairs a transaction's required status with an optional cost-difference string and an optional
 * end-basket status.
 */
package com.tortevio.scan2go.cart.model

data class TransactionContent(
        val transactionStatus: TransactionContentStatusType,
        val auditedTotalCostDifference: String?,
        val endBasketStatus: EndBasketStatusType?
)
