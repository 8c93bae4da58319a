/*
 * Models the rows of the store locator list as a sealed set: section headers, resource titles,
 * recent and live address searches, and offers with an icon.
 */
package com.tortevio.storelocator.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class StoreLocatorItem {

    data class Header(val title: String) : StoreLocatorItem()

    data class Title(@StringRes val title: Int) : StoreLocatorItem()

    /**
     * RecentSearch and Search are plain classes, so two with equal values are still unequal.
     */
    class RecentSearch(geocodingItemId: String, fullAddress: String) : StoreLocatorItem() {
        val id = geocodingItemId
        val title = fullAddress
    }

    class Search(geocodingItemId: String, fullAddress: String, searchedValue: String?) : StoreLocatorItem() {
        val id = geocodingItemId
        val result = fullAddress
        val query = searchedValue
    }

    data class Offer(@DrawableRes val iconRes: Int, val message: String) : StoreLocatorItem()
}
