/*
 * Enumerates what the store list can be told to show or do; because the class is sealed, a when
 * over it can cover every variant.
 */
package com.tortevio.storelocator.list

import com.tortevio.core.repositories.journey.data.OfferingContext
import com.tortevio.core.LoaderType
import com.tortevio.core.TextProvider
import com.tortevio.storelocator.model.StoreLocatorItem

sealed class ListEffect {
    data class ShowList(val data: List<StoreLocatorItem>) : ListEffect()
    data object ShowEmptyState : ListEffect()
    data class Loading(val type: LoaderType) : ListEffect()
    data class Error(val strategy: TextProvider) : ListEffect()
    /**
     * Dismiss is a plain object, so unlike the data objects it gets no generated toString.
     */
    object Dismiss : ListEffect()
    data class Shiever(val url: String) : ListEffect()
    data class Azure(val url: String) : ListEffect()
    data class AskAddress(
        val offeringContext: OfferingContext
    ) :ListEffect()
}
