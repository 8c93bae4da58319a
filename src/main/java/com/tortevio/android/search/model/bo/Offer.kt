package com.tortevio.android.search.model.bo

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
     * These flags are computed once at construction; copy() recomputes them.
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

    val isAvailableAndHaveStock =
        isAvailable && availability.stock > 0

    val isVirtual =
        availability.status == OfferAvailabilityStatus.VIRTUAL

    val isPreOrder =
        availability.status == OfferAvailabilityStatus.PRE_ORDER

    /**
     * Falls back to the lowest range price when there is no single price; null if neither is set.
     */
    val priceAmount =
        price?.format() ?: priceRange?.min?.defaultPrices?.price?.format()

    /**
     * True for any non-store offer without stock, whatever its status.
     */
    val isSoonAvailable =
        !isStore && availability.stock <= 0

    val isFullAvailable =
        isAvailable || isVirtual || isPreOrder

}
