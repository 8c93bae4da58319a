/*
 * Enumerates the row kinds of the store locator list, STORE included.
 */
package com.tortevio.storelocator.model

enum class StoreLocatorItemType {
    HEADER,
    TITLE,
    STORE,
    RECENT_SEARCH,
    SEARCH,
    OFFER
}
