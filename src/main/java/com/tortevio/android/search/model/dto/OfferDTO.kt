/*
 * Assembles one offer from the other holders; every property, including the lists, may be null.
 */
package com.tortevio.android.search.model.dto

/**
 * price, oldPrice and unitPrice reuse MonetaryAmountDTO, so each carries its own currency.
 */
data class OfferDTO(
    val id: String?,
    val version: Int?,
    val productId: String?,
    val origin: String?,
    val context: ContextDTO?,
    val flaps: List<OfferFlapDTO>?,
    val price: MonetaryAmountDTO?,
    val oldPrice: MonetaryAmountDTO?,
    val priceRange: PriceRangeDTO?,
    val unitPrice: MonetaryAmountDTO?,
    val defaultPriceType: String?,
    val taxes: List<OfferTaxDTO>?,
    val stockDetails: List<StockDTO>?,
    val availability: OfferAvailabilityDTO?
)
