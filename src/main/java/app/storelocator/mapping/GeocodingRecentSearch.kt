/*
 * Maps a geocoding result to a recent-search entry labelled with its formatted city.
 */
package app.storelocator.mapping

import com.tortevio.android.store.model.GeocodingItem
import com.tortevio.storelocator.model.StoreLocatorItem

fun GeocodingItem.toRecentSearch() = StoreLocatorItem.RecentSearch(
    geocodingItemId = id,
    fullAddress = this.formattedCity
)
