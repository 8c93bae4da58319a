package com.tortevio.android.search.model.bo

import com.tortevio.android.search.model.dto.OfferDTO
import com.tortevio.android.search.model.dto.OfferTaxDTO
import com.tortevio.android.search.model.dto.PriceRangeDTO
import com.tortevio.android.search.model.dto.PriceRangeMinDTO
import com.tortevio.core.extension.MappingException

private const val ON_DEMAND_MANUFACTURING = "on_demand_manufacturing"

/**
 * Throws MappingException if id, productId or availability is null. Pricing needs both unitPrice
 * and unitTypeLabel, otherwise it is null. Flaps with no template position sort first.
 */
fun OfferDTO.toOffer(unitTypeLabel: String?): Offer {
    return Offer(
        id = id ?: throw MappingException("[OfferDTO] value can't be null"),
        productId = productId ?: throw MappingException("[OfferDTO] productId can't be null"),
        context = context?.toOfferContext(),
        origin = origin,
        flaps = flaps?.sortedBy { it.template?.position }?.map { it.toFlap() },
        price = price?.toMonetaryAmount(),
        oldPrice = oldPrice?.toMonetaryAmount(),
        pricing = unitPrice?.toMonetaryAmount()?.let { unitPriceAmount ->
            unitTypeLabel?.let { unitLabel ->
                Pricing(unitPriceAmount, unitLabel)
            }
        },
        priceRange = this.priceRange?.toPriceRange(),
        priceRangeProductId = this.priceRange?.min?.productId,
        taxes = taxes?.mapNotNull { it.toOfferTaxe() },
        isOnDemandManufacturing = stockDetails?.firstOrNull()?.subSupplyChain == ON_DEMAND_MANUFACTURING,
        availability = availability?.toOfferAvailability()
            ?: throw MappingException("[OfferDTO] availability can't be null")
    )
}

// A tax without a usable value is skipped before id and rate are checked.
fun OfferTaxDTO.toOfferTaxe(): OfferTaxe? {
    return OfferTaxe(
        value = value?.toMonetaryAmount() ?: return null,
        id = id ?: throw MappingException("[OfferTaxeDTO] id can't be null"),
        rate = rate?.toFloat() ?: throw MappingException("[OfferTaxeDTO] rate can't be null")
    )
}

/**
 * Null when min cannot be mapped; max is never filled here.
 */
fun PriceRangeDTO.toPriceRange(): PriceRange? {
    return PriceRange(
        min = min?.toPriceRangeInterval() ?: return null,
        max = null
    )
}

/**
 * Null when productId or the default price is missing; currency is always null.
 */
fun PriceRangeMinDTO.toPriceRangeInterval(): PriceRangeInterval? {
    return PriceRangeInterval(
        productId = this.productId ?: return null,
        defaultPrices = DefaultPrice(price = defaultPrices?.price?.toMonetaryAmount() ?: return null, currency = null)
    )
}
