package com.tortevio.android.search.model.offer

import com.tortevio.android.journey.model.ActiveContext
import com.tortevio.android.journey.model.ActiveContextType.GROCERY
import com.tortevio.android.journey.model.ActiveContextType.ONLINE
import com.tortevio.android.journey.model.ActiveContextType.STORE
import com.tortevio.android.journey.model.OfferingContext
import com.tortevio.android.search.model.offer.AvailabilityStatus.AVAILABLE
import com.tortevio.android.search.model.offer.AvailabilityStatus.VIRTUAL

/**
 * Online seller offers resolve to the GROCERY context; any other seller type needs a context of
 * that same type. Returns null when none matches.
 */
fun List<ActiveContext>.getOfferingContextWithOffer(offer: SearchOffer?): OfferingContext? =
    when {
        offer?.context?.seller?.type == ONLINE -> firstOrNull { it.type == GROCERY }?.context
        else -> firstOrNull { offer?.context?.seller?.type == it.type }?.context
    }

/**
 * Without a fixed price, falls back to the default price of the range minimum.
 */
fun SearchOffer.getPrice() = price?.amount ?: priceRange?.min?.defaultPrices?.price?.amount

/**
 * Missing availability or stock counts as zero, so not in stock.
 */
fun SearchOffer.hasStock() = (availability?.stock ?: 0) > 0

fun SearchOffer.isAvailable() = availability?.status == AVAILABLE

fun SearchOffer.isAvailableOrPreOrderOrVirtual() = isAvailable() || isVirtual() || isPreOrder()

fun SearchOffer.isGrocery() = context?.seller?.type == GROCERY

fun SearchOffer.isMarketPlaceOffer() = context?.seller?.external ?: false

fun SearchOffer.isOnline() = context?.seller?.type == ONLINE

/**
 * A price range is also required, unlike isAvailable.
 */
fun SearchOffer.isAvailableOnline() = availability?.status == AVAILABLE && isOnline() && priceRange != null

fun SearchOffer.isPickup() = context?.deliveryChannel == "PICK_UP"

fun SearchOffer.isPreOrder() = availability?.status == AvailabilityStatus.PRE_ORDER

fun SearchOffer.isSelf() = context?.deliveryChannel == "SELF"

fun SearchOffer.isSoonAvailable() = hasStock() && !isStore()

fun SearchOffer.isStore() = context?.seller?.type == STORE

fun SearchOffer.isVirtual() = availability?.status == VIRTUAL

fun SearchOffer.hasAvailableAndHasStock() = availability?.status == AVAILABLE && hasStock()
