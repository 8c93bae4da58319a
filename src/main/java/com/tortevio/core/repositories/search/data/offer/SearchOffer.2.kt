package com.tortevio.core.repositories.search.data.offer

import com.tortevio.core.repositories.customer.data.order.DeliveryCode
import com.tortevio.core.repositories.journey.data.ActiveContextType

/**
 * A null availability counts as not available, as it does for the other status checks.
 */
fun SearchOffer.isAvailable(): Boolean =
    availability?.status == AvailabilityStatus.AVAILABLE

fun SearchOffer.isPreOrder(): Boolean =
    availability?.status == AvailabilityStatus.PRE_ORDER

fun SearchOffer.isVirtual(): Boolean =
    availability?.status == AvailabilityStatus.VIRTUAL

fun SearchOffer.isAvailableOrPreOrderOrVirtual(): Boolean =
    isAvailable() || isVirtual() || isPreOrder()

fun SearchOffer.isOnline(): Boolean =
    context?.seller?.type == ActiveContextType.ONLINE

fun SearchOffer.isPickup(): Boolean =
    context?.deliveryChannel == DeliveryCode.PICK_UP.name

fun SearchOffer.isSelf(): Boolean =
    context?.deliveryChannel == DeliveryCode.SELF.name

/**
 * An offer needs a price range as well as the AVAILABLE status and an ONLINE seller; without a
 * range this is false.
 */
fun SearchOffer.isAvailableOnline(): Boolean =
    isAvailable() && isOnline() && priceRange != null

fun SearchOffer.isStore(): Boolean =
    context?.seller?.type == ActiveContextType.STORE

/**
 * Only an explicit stock of 0 matches. A null availability or null stock does not count as without
 * stock.
 */
fun SearchOffer.isSellerTypeStoreWithoutStock(): Boolean =
    context?.seller?.type == ActiveContextType.STORE && availability?.stock == 0

/**
 * A missing availability or stock is treated as 0, so this is false.
 */
fun SearchOffer.hasStock(): Boolean =
    (availability?.stock ?: 0) > 0

fun SearchOffer.isGrocery(): Boolean =
    context?.seller?.type == ActiveContextType.GROCERY

/**
 * Only offers whose focused flag is exactly true match. The result is null when the list is empty
 * or nothing is focused.
 */
fun List<SearchOffer>.getFirstFocused(): SearchOffer? =
    firstOrNull { it.delayDelivery?.focused == true }

fun SearchOffer.hasAvailableAndHasStock(): Boolean =
    isAvailable() && hasStock()

// Falls back to the minimum of the price range when no direct price is set
fun SearchOffer.getPrice(): Int? {
    return this.price?.amount ?: this.priceRange?.min?.defaultPrices?.price?.amount
}
