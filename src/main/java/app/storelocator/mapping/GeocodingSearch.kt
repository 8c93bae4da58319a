/*
 * Turns geocoding results into search entries that keep the user's query and show either the full
 * address or only the formatted city. The list forms map one item to one entry and keep the input
 * order.
 */
package app.storelocator.mapping

import com.tortevio.android.store.model.GeocodingItem
import com.tortevio.storelocator.model.StoreLocatorItem

fun GeocodingItem.toSearch(query: String?): StoreLocatorItem.Search = StoreLocatorItem.Search(
    geocodingItemId = id,
    fullAddress = fullAddress,
    searchedValue = query
)

fun List<GeocodingItem>.toSearchList(query: String): List<StoreLocatorItem.Search> = map {
    it.toSearch(query)
}

fun GeocodingItem.toCitySearch(query: String): StoreLocatorItem.Search = StoreLocatorItem.Search(
    geocodingItemId = id,
    fullAddress = formattedCity,
    searchedValue = query
)

fun List<GeocodingItem>.toCitySearchList(query: String): List<StoreLocatorItem.Search> = map {
    it.toCitySearch(query)
}
