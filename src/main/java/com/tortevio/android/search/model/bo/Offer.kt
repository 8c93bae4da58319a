/*
 * Maps an offer DTO into the Offer business object and derives display flags from its seller
 * context and availability. toOffer throws MappingException when id, productId or availability is
 * missing. The tax and price range mappers instead return null, so an incomplete tax is dropped
 * and an incomplete range is left null.
 */
package com.tortevio.android.search.model.bo

import com.tortevio.android.search.model.dto.OfferDTO
import com.tortevio.android.search.model.dto.OfferTaxDTO
import com.tortevio.android.search.model.dto.PriceRangeDTO
import com.tortevio.android.search.model.dto.PriceRangeMinDTO
import com.tortevio.core.extension.MappingException

data class Offer(
    val id: String,
    val productId: String,
    val context: OfferContext?,
    val origin: String?,
    val flaps: List<Flap>?,
    val price: MonetaryAmount?,
    val oldPrice: MonetaryAmount?,
    val unitPrice: Pricing?,
    val priceRange: PriceRange?,
    val defaultVariantId: String?,
    val taxes: List<OfferTaxe>?,
    val isOnDemandManufacturing: Boolean,
    val availability: OfferAvailability
) {

    /**
     * All these flags are computed once, when the object is built. A null context or seller makes
     * every seller-based flag false.
     */
    val isSelf =
        context?.deliveryChannel == "SELF"

    val isStore =
        context?.seller?.type == "STORE"

    val isOnline =
        context?.seller?.type == "ONLINE"

    val isGrocery =
        context?.seller?.type == "GROCERY"

    val isAvailable =
        availability.status == OfferAvailabilityStatus.AVAILABLE

    /**
     * A stock of 0 or less gives false even when the status is AVAILABLE.
     */
    val isAvailableAndHaveStock =
        isAvailable && availability.stock > 0

    val isVirtual =
        availability.status == OfferAvailabilityStatus.VIRTUAL

    val isPreOrder =
        availability.status == OfferAvailabilityStatus.PRE_ORDER

    /**
     * Falls back to the range's minimum default price, so it is null only when both are missing.
     */
    val priceAmount =
        price?.format() ?: priceRange?.min?.defaultPrices?.price?.format()

    /**
     * Ignores status: an ONLINE offer with stock 0 is soon available even if it is AVAILABLE,
     * while store offers never are.
     */
    val isSoonAvailable =
        !isStore && availability.stock <= 0

    val isFullAvailable =
        isAvailable || isVirtual || isPreOrder

}

private const val ON_DEMAND_MANUFACTURING = "on_demand_manufacturing"

/**
 * Flaps with a null template position sort first. unitPrice is kept only when both the DTO value
 * and unitTypeLabel are present. defaultVariantId reads the raw range min, so it can be set while
 * priceRange is null. Only the first stock detail decides isOnDemandManufacturing.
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
        unitPrice = unitPrice?.toMonetaryAmount()?.let { unitPriceAmount ->
            unitTypeLabel?.let { unitLabel ->
                Pricing(unitPriceAmount, unitLabel)
            }
        },
        priceRange = this.priceRange?.toPriceRange(),
        defaultVariantId = this.priceRange?.min?.productId,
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
 * max is always null, and the whole range is dropped when min can't be mapped.
 */
fun PriceRangeDTO.toPriceRange(): PriceRange? {
    return PriceRange(
        min = min?.toPriceRangeInterval() ?: return null,
        max = null
    )
}

/**
 * Null when productId or the default price is missing; oldPrice is always null.
 */
fun PriceRangeMinDTO.toPriceRangeInterval(): PriceRangeInterval? {
    return PriceRangeInterval(
        productId = this.productId ?: return null,
        defaultPrices = DefaultPrice(price = defaultPrices?.price?.toMonetaryAmount() ?: return null, oldPrice = null)
    )
}
