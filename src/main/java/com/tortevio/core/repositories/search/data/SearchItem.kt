package com.tortevio.core.repositories.search.data

import com.tortevio.core.comparator.OfferComparator
import com.tortevio.core.repositories.journey.data.OfferingContext
import com.tortevio.core.repositories.search.data.feature.group.Feature
import com.tortevio.core.repositories.search.data.feature.group.FeatureGroup
import com.tortevio.core.repositories.search.data.offer.Flap
import com.tortevio.core.repositories.search.data.offer.SearchOffer
import com.tortevio.core.repositories.search.data.offer.hasAvailableAndHasStock
import com.tortevio.core.repositories.search.data.offer.hasStock
import com.tortevio.core.repositories.search.data.offer.isAvailableOrPreOrderOrVirtual
import com.tortevio.core.repositories.search.data.offer.isOnline
import com.tortevio.core.repositories.search.data.offer.isPickup
import com.tortevio.core.repositories.search.data.offer.isSelf
import com.tortevio.core.repositories.search.data.offer.isStore
import com.tortevio.core.repositories.search.data.offer.isVirtual

fun SearchItem.getOfferIds() = offers?.mapNotNull { offer -> offer.id }

fun SearchItem.getAvailableOffers(): List<SearchOffer>? {
    // On récupère les offres triées.
    val availableOffers = offers?.sortedWith(OfferComparator())
    // On garde les offres disponibles et qui ont du stock
    val stockedOffers = availableOffers?.filter { it.hasAvailableAndHasStock() }

    // On cherche s'il y a des offres magasins virtuelles
    val storeVirtualOffers = availableOffers?.filter { offer -> offer.isStore() && offer.isVirtual() }
    // On récupère les offres store
    val storeOffers = availableOffers?.filter { it.isStore() }
    // Holds only when nothing is stocked and there is exactly one store offer and it is virtual.
    // That single store offer is then returned without the other filters.
    return if (stockedOffers.isNullOrEmpty() && (storeOffers != null && storeOffers.size == 1 && !storeVirtualOffers.isNullOrEmpty())) {
        // Si aucune offre n'est disponible avec du stock
        // et que la seule offre magasin est virtuelle,
        // on ne garde que cette seule offre magasin
        storeOffers
    } else  {
        availableOffers
            // On trie pour garder en tête de liste les offres disponibles avec du stock
            ?.sortedWith { offerB, offerA ->
                // On trie les offres pour avoir les dispo en premier
                val isOneStocked = offerA.hasAvailableAndHasStock()
                val isTwoStocked = offerB.hasAvailableAndHasStock()
                // The lambda parameters are named in reverse, so true sorts before false and
                // stocked offers come first. sortedWith is stable, so OfferComparator order is
                // kept within each group.
                compareValues(isOneStocked, isTwoStocked)
            }
            ?.filter { it.isAvailableOrPreOrderOrVirtual() }
            ?.filter {
                // En cas de multi offres magasins,
                // on élimine les offres magasins virtuelles
                !it.isStore() || !it.isVirtual() || (storeOffers?.size ?: 0) <= 1
            }
            ?.filter {
                // On élimine les offres online sans stock, sauf pour les articles
                !it.isOnline() || it.hasAvailableAndHasStock() || this.isTypeArticle()
            }
    }
}

fun SearchItem.getAvailableOffer(): SearchOffer? {
    val availableOffers = getAvailableOffers()
    val availableOffer = availableOffers?.firstOrNull()
    val storeOfferList = availableOffers?.filter { it.isStore() }
    // Si la première offre n'est pas disponible avec du stock, on prend la première offre magasin
    return if (availableOffer?.hasAvailableAndHasStock() == false && !storeOfferList.isNullOrEmpty()) {
        storeOfferList.first()
    } else {
        availableOffer
    }
}


/**
 * Uses the raw offer order, without OfferComparator or the stock rules of getAvailableOffers.
 */
fun SearchItem.getAvailableOfferWithoutGrocery() =
    offers?.firstOrNull { it.availability?.status == com.tortevio.core.repositories.search.data.offer.AvailabilityStatus.AVAILABLE && (it.isOnline() || it.isStore()) }

/**
 * A lone self or pickup offer is never excluded, even without stock. Ids are returned only when
 * there are at least two.
 */
private fun getMultipleAvailableOffersIds(offerList : List<SearchOffer>) : List<String> =
    if (offerList.size > 1 ) {
        offerList.filter { !it.hasAvailableAndHasStock() }.mapNotNull { it.id }
    } else {
        emptyList()
    }

fun SearchItem.getAvailableStoreOffers(storeContext: OfferingContext?): List<SearchOffer>? {
    // Articles are kept even without stock or a store offer.
    val offers = getAvailableOffers()
        ?.filter {
            // On conserve les offres avec du stock
            it.hasStock() ||
            // ou les offres magasins
            it.isStore() || this.isTypeArticle()
        }
    // Si storeContext != null, on retourne la liste sans les offres magasins Self et Pickup non disponibles
    return storeContext?.let {
        // Liste des offres magasins
        val storeOfferList = offers?.filter { it.isStore() }
        // Liste des ids d'offres self non disponibles s'il y en a plus d'une sinon liste vide
        val selfOfferIds = storeOfferList?.filter { it.isSelf() }?.let { getMultipleAvailableOffersIds(it) }
        // Liste des ids d'offres pickup non disponibles s'il y en a plus d'une sinon liste vide
        val pickupOfferIds = storeOfferList?.filter { it.isPickup() }?.let { getMultipleAvailableOffersIds(it) }
        // On agrège les ids
        var storeOfferIds: List<String?> = (selfOfferIds ?: emptyList()) + (pickupOfferIds ?: emptyList())
        // Ids of offers whose seller differs from the context seller leave the exclusion list.
        // Those offers are kept even when unavailable, so only unavailable self or pickup offers
        // of the context seller are dropped.
        if (storeOfferList != null && storeOfferList.size > 1) {
            // Si plus de 1 offre magasin on retire des ids à exclure
            // ceux des offres qui ne correspondent pas au store context
            val offerIdsNotAssociateForStoreContext =
                // On sélectionne les offres dont le vendeur ne correspond pas à celui du store context
                storeOfferList.filter { offer -> offer.context?.seller?.id != it.seller?.id }
                    // On les stocke dans une liste d'ids
                    .map{it.id}
            // On soustrait cette liste de la liste globale
            storeOfferIds = storeOfferIds - offerIdsNotAssociateForStoreContext
        }
        // On filtre la liste des offres en supprimant celles dont l'id est à exclure
        offers?.filter { offer -> !storeOfferIds.contains(offer.id) }
    }?: offers
}

fun SearchItem.isAvailableOffer() = this.getAvailableOffer() != null
/**
 * Null or empty offers give false.
 */
fun SearchItem.hasAllOffersNotAvailable() = !this.offers.isNullOrEmpty() && !this.isAvailableOffer()

fun SearchItem.getStoreOfferWithContext() =
    this.offers?.firstOrNull { offer ->  offer.isStore() && !offer.isVirtual() }

fun SearchItem.getCapacityDimension() =
    this.dimensions?.firstOrNull { it.type == com.tortevio.core.repositories.search.data.dimension.DimensionType.CAPACITY}

/**
 * Flaps on the item win over those of the given offer, then those of the first available offer.
 */
fun SearchItem.getFlap(offer: SearchOffer?): Flap? {
    return this.flaps?.firstOrNull()
        ?: offer?.flaps?.firstOrNull()
        ?: getAvailableOffer()?.flaps?.firstOrNull()
}

fun SearchItem.isTypeVariant() = type == "VARIANT"
fun SearchItem.hasOffer() = !this.offers.isNullOrEmpty()
fun SearchItem.isTypeBundle() = this.type == "BUNDLE"
fun SearchItem.isTypeArticle() = this.type == "ARTICLE"

fun SearchItem.isSoonAvailable() : Boolean {
    val offer = getAvailableOffer()
    // No available offer counts as soon available. A store offer never does, whatever its stock.
    return offer == null || (!offer.isStore() && !offer.hasStock())
}

fun SearchItem.isSubstitutable(): Boolean {
    return (this.isSoonAvailable() || this.hasAllOffersNotAvailable()) && this.flags?.contains(
        SUBSTITUTABLE_VALUE) == true
}

fun SearchItem.getProductImageUrl(size: Int): String? {
    var url: String? = null
    // Takes the first format strictly wider than size, in list order, not the closest one. For
    // size 300 and widths 200, 400, 800, it returns the 400 url. If none is wider, it returns
    // null.
    this.images?.firstOrNull { it.type == IMAGE_TYPE_PRIMARY && !it.formats.isNullOrEmpty()}?.let { image ->
        image.formats?.firstOrNull { it.width > size }?.let { url = it.url }
    }

    return url
}

fun SearchItem.getBigPrimaryImageUrl(): String? {
    return this.images?.firstOrNull { it.type == IMAGE_TYPE_PRIMARY && !it.formats.isNullOrEmpty()}?.formats?.maxByOrNull { it.width }?.url
}

fun SearchItem.getPrice(): Double? {
    // For example, an amount of 1299 gives 12.99.
    return this.getAvailableOffer()?.price?.let { it.amount / 100.0 }
}

fun SearchItem.getPackagingFeature(): List<Feature>? {
    return this.featureGroups?.firstOrNull { it.type == com.tortevio.core.repositories.search.data.feature.group.FeatureGroupType.PACKAGING }?.features?.filter { feature ->
        feature.type == com.tortevio.core.repositories.search.data.feature.group.FeatureType.UNIT || feature.type == com.tortevio.core.repositories.search.data.feature.group.FeatureType.QUANTITY
    }
}

fun SearchItem.getNutriscore(): FeatureGroup? {
    return this.featureGroups?.firstOrNull { it.type == com.tortevio.core.repositories.search.data.feature.group.FeatureGroupType.NUTRISCORE }
}

fun SearchItem.getReferenceValues(): List<String>? {
    return this.references?.mapNotNull { it.value }
}

fun SearchItem.getMiscellaneousPictograms(): FeatureGroup? {
    return this.featureGroups?.firstOrNull { it.type == com.tortevio.core.repositories.search.data.feature.group.FeatureGroupType.MISCELLANEOUS_PICTOGRAMS }
}

fun SearchItem.getPanoplyProductIds(): List<String> {
    return emerchandizing?.collection?.productReferences ?: emptyList()
}

private const val IMAGE_TYPE_PRIMARY = "PRIMARY"
private const val SUBSTITUTABLE_VALUE = "SUBSTITUTABLE"
