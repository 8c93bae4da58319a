/*
 * Holds one stock record; expiryDate arrives as a LocalDate while updatedAt stays text.
 */
package com.tortevio.android.search.model.dto

import java.time.LocalDate

data class StockDTO(
    val supplyChain: String?,
    val subSupplyChain: String?,
    val updatedAt: String?,
    val quantity: Int?,
    val type: String?,
    val expiryDate: LocalDate?
)
