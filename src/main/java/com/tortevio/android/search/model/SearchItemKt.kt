package com.tortevio.android.search.model

import com.tortevio.core.repositories.journey.data.OfferingContext
import com.tortevio.android.search.model.comparator.ProductOfferComparator
import com.tortevio.android.search.model.offer.AvailabilityStatus
import com.tortevio.android.search.model.offer.ProductTax
import com.tortevio.android.search.model.offer.ProductTaxType
import com.tortevio.android.search.model.offer.SearchOffer
import com.tortevio.android.search.model.offer.hasAvailableAndHasStock
import com.tortevio.android.search.model.offer.hasStock
import com.tortevio.android.search.model.offer.isAvailableOrPreOrderOrVirtual
import com.tortevio.android.search.model.offer.isOnline
import com.tortevio.android.search.model.offer.isPickup
import com.tortevio.android.search.model.offer.isPreOrder
import com.tortevio.android.search.model.offer.isSelf
import com.tortevio.android.search.model.offer.isStore
import com.tortevio.android.search.model.offer.isVirtual

private const val SUBSTITUTABLE_VALUE = "SUBSTITUTABLE"

private const val IMAGE_TYPE_PRIMARY = "PRIMARY"

fun SearchItem.getAvailableMarketPlaceOffers(): List<SearchOffer>? {
    return getAvailableOffers()
        ?.filter { it.context?.seller?.external == true }
}

/**
 * Récupère le premier SearchOffer disponible et s'il ne possède pas de stock cherche les offres
 * en magasin et récupère la première offre en magasin de la liste.
 */
fun SearchItem.getAvailableOffer(): SearchOffer? {
    val availableOffers = getAvailableOffers()
    val firstAvailableOffer = availableOffers?.firstOrNull()
    val pickupAvailableOffers = availableOffers?.filter { it.isStore() }
    return if (firstAvailableOffer != null &&
        !firstAvailableOffer.hasAvailableAndHasStock() &&
        pickupAvailableOffers?.isNotEmpty() == true
    ) {
        pickupAvailableOffers.first()
    } else {
        firstAvailableOffer
    }
}

/**
 * Récupère la première offre repondant aux critères suivants:
 * - Disponible [AvailabilityStatus.AVAILABLE]
 * - En ligne [SearchOffer.isOnline]
 * ou
 * - En magasin [SearchOffer.isStore]
 */
fun SearchItem.getAvailableOfferWithoutGrocery(): SearchOffer? {
    return offers?.firstOrNull {
        it.availability?.status == AvailabilityStatus.AVAILABLE &&
            (it.isOnline() || it.isStore())
    }
}

/**
 * Offers are ordered by ProductOfferComparator first. The later sort is stable, so that order is
 * kept within the in-stock and out-of-stock groups.
 */
fun SearchItem.getAvailableOffers(): List<SearchOffer>? {
    val offers = offers?.sortedWith(ProductOfferComparator())
    val availableOffers = offers?.filter { it.hasAvailableAndHasStock() }
    val storeOffers = offers?.filter { it.isStore() }
    val availableStoreOffers = storeOffers?.firstOrNull { it.isVirtual() }

    // Si aucune offre n'a de stock disponible et que la seule offre est en RDC (virtuelle),
    // les offres retournées sont uniquement les offres RDC
    if ((availableOffers.isNullOrEmpty()) && storeOffers?.size == 1 && availableStoreOffers != null) {
        return storeOffers
    }

    // Comparing the second offer to the first puts offers that are available with stock ahead of
    // the rest.
    return offers
        ?.sortedWith { firstOffer, secondOffer ->
            secondOffer.hasAvailableAndHasStock().compareTo(firstOffer.hasAvailableAndHasStock())
        }
        // on garde les offres disponibles, en précommande ou virtuelles
        ?.filter { it.isAvailableOrPreOrderOrVirtual() }
        // si plus d'une offre RDC, on retire les offres RDC virtuelles
        ?.filter { !it.isStore() || !it.isVirtual() || (storeOffers?.size ?: 0) <= 1 }
        // on retire les offres en ligne sans stock qui ne sont pas PREORDER, sauf pour un ARTICLE
        ?.filter {
            !it.isOnline() || it.hasAvailableAndHasStock() || isTypeArticle() || it.isPreOrder()
        }
}

/**
 * Liste des offres disponibles qui possèdent du stock ou sont en magasin (toutes pour un ARTICLE)
 * et, si un magasin est sélectionné, qui correspondent à ce magasin.
 *
 * @param storeContext contexte du magasin sélectionné.
 */
fun SearchItem.getAvailableStoreOffers(storeContext: OfferingContext?): List<SearchOffer>? {

    val offers = getAvailableOffers()?.filter {
        it.hasStock() || it.isStore() || isTypeArticle()
    }

    if (storeContext != null) {
        val storeOffers = offers?.filter { it.isStore() }
        val inStoreOfferIds =
            storeOffers?.filter { it.isSelf() }?.let { getMultipleAvailableOffersIds(it) }
        val pickupOfferIds =
            storeOffers?.filter { it.isPickup() }?.let { getMultipleAvailableOffersIds(it) }

        val offerIdsToRemove: MutableList<String?> =
            (inStoreOfferIds.orEmpty() + pickupOfferIds.orEmpty()).toMutableList()

        // With several store offers, those whose seller id differs from the selected store's
        // seller id are removed.
        if (storeOffers != null && storeOffers.size >1) {
            val offersToRemove =
                storeOffers
                .filter { it.context?.seller?.id != storeContext.seller?.id}
                .map { it.id }
            offerIdsToRemove.addAll(offersToRemove)
        }

        return offers?.filter { it.id !in offerIdsToRemove }
    }

    return offers
}

/**
 * Liste des id des offres qui n'ont pas de stock disponible, uniquement s'il y a plus d'une offre
 */
private fun getMultipleAvailableOffersIds(offers: List<SearchOffer>): List<String> {
    // A single offer is never listed for removal, even without stock.
    return if (offers.size <= 1) {
        emptyList()
    } else {
        offers
            .filter { !it.hasAvailableAndHasStock() }
            .mapNotNull { it.id }
    }
}

fun SearchItem.getNutriscore(): FeatureGroup? {
    return featureGroups
        ?.firstOrNull { it.type == FeatureGroupType.NUTRISCORE }
}

fun SearchItem.getCapacityDimension(): Dimension? {
    return dimensions?.firstOrNull { it.type == DimensionType.CAPACITY }
}

fun SearchItem.getProductImageUrl(size: Int): String? {
    return images
        ?.firstOrNull { it.type == IMAGE_TYPE_PRIMARY && !it.formats.isNullOrEmpty() }
        ?.formats?.firstOrNull { it.width > size }?.url
}

fun SearchItem.getBigPrimaryImageUrl(): String? {
    return images
        ?.firstOrNull { it.type == IMAGE_TYPE_PRIMARY && !it.formats.isNullOrEmpty() }
        ?.formats?.maxByOrNull { it.width }?.url
}

fun SearchItem.getFirstProductTaxWithAmount(productTaxType: ProductTaxType): ProductTax? {
    val taxes = getAvailableOffer()?.taxes
    return taxes?.firstOrNull { it.id == productTaxType && it.value?.amount != null }
}

fun SearchItem.getReferenceValues(): List<String>? {
    return references?.mapNotNull { reference ->
        reference.value
    }
}

/**
 * Récupère le premier drapeau, trié par type puis par position du template.
 *
 * @see Flap
 */
fun SearchItem.getFlap(offer: SearchOffer? = null): Flap? {

    // Flaps are sorted by type, then by template position. A null position sorts before any value.
    val flaps = getFlaps(offer)
        .sortedWith(
            compareBy<Flap> { it.type }
                .thenBy { it.template?.position }
        )

    return flaps.firstOrNull()
}

fun SearchItem.getFlaps(offer: SearchOffer? = null): List<Flap> {
    val flaps = mutableListOf<Flap>()
    val availableOffer = getAvailableOffer()
    // The item's own flaps are always included. The given offer's flaps are used when not empty;
    // otherwise the available offer's flaps are used.
    flaps.addAll(this.flaps.orEmpty())

    if (offer?.flaps?.isNotEmpty() == true) {
        flaps.addAll(offer.flaps.orEmpty())
    } else if (availableOffer?.flaps?.isNotEmpty() == true) {
        flaps.addAll(availableOffer.flaps.orEmpty())
    }
    return flaps.toList()
}

fun SearchItem.getMiscellaneousPictograms(): FeatureGroup? {
    return featureGroups
        ?.firstOrNull { it.type == FeatureGroupType.MISCELLANEOUS_PICTOGRAMS }
}

fun SearchItem.getPackagingFeature(): List<Feature>? {
    return featureGroups
        ?.firstOrNull { it.type == FeatureGroupType.PACKAGING }
        ?.features
        ?.filter { it.type == FeatureType.UNIT || it.type == FeatureType.QUANTITY }
}

fun SearchItem.getStoreOfferWithContext(): SearchOffer? {
    return offers
        ?.firstOrNull { it.isStore() && !it.isVirtual() }
}

fun SearchItem.getOfferIds(): List<String>? {
    return offers?.mapNotNull { it.id }
}

fun SearchItem.getPrice(): Double? {
    // The amount is divided by 100, so 1299 gives 12.99.
    return getAvailableOffer()?.price?.amount?.div(100.0)
}

fun SearchItem.getPanoplyProductIds(): List<String?> {
    return emerchandizing?.collection?.productReferences ?: emptyList()
}

fun SearchItem.hasOffer(): Boolean {
    return !offers.isNullOrEmpty()
}

fun SearchItem.isAvailableOffer(): Boolean {
    return getAvailableOffer() != null
}

fun SearchItem.hasAllOffersNotAvailable(): Boolean {
    // True only when offers exist but none is chosen as available.
    return hasOffer() && !isAvailableOffer()
}

fun SearchItem.isSoonAvailable(): Boolean {
    val availableOffer = getAvailableOffer()
    // True when there is no available offer, or when the chosen offer is not a store offer and has
    // no stock.
    return availableOffer == null || (!availableOffer.isStore() && !availableOffer.hasStock())
}

/**
 * Both the availability condition and the SUBSTITUTABLE flag are required.
 */
fun SearchItem.isSubstitutable(): Boolean {
    return (isSoonAvailable() || hasAllOffersNotAvailable()) &&
        flags?.contains(SUBSTITUTABLE_VALUE) == true
}

fun SearchItem.isTypeBundle(): Boolean {
    return type == "BUNDLE"
}

fun SearchItem.isTypeArticle(): Boolean {
    return type == "ARTICLE"
}

fun SearchItem.isTypeVariant(): Boolean {
    return type == "VARIANT"
}
