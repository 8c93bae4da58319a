/*
 * Sorts search offers by their seller's context type, following the GROCERY, ONLINE, STORE order
 * held in TYPES.
 */
package com.tortevio.android.search.model.comparator

import com.tortevio.android.journey.model.ActiveContextType
import com.tortevio.android.search.model.offer.SearchOffer

class ProductOfferComparator : Comparator<SearchOffer> {
    override fun compare(left: SearchOffer, right: SearchOffer): Int {
        // An offer with no seller type, or with a type outside TYPES, gets index -1 and so sorts
        // before every listed type.
        return TYPES.indexOf(left.context?.seller?.type?.name) compareTo TYPES.indexOf(right.context?.seller?.type?.name)
    }

    companion object {
        val TYPES = listOf(
            ActiveContextType.GROCERY.name,
            ActiveContextType.ONLINE.name,
            ActiveContextType.STORE.name
        )
    }
}
