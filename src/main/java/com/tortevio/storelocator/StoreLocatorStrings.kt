/*
 * String resource ids used by the store locator, exposed as static fields for Java and Kotlin
 * callers.
 */
package com.tortevio.storelocator

import com.tortevio.R

object StoreLocatorStrings {
    /**
     * The list page shows this as the message of its retry dialog when a request fails.
     */
    @JvmField val AM_ERROR_LOADING_ADDRESSES = R.string.am_error_loading_addresses
    @JvmField val AM_STORE_AVAILABLE = R.string.am_store_available
    @JvmField val AM_CAGETTE_TITLE = R.string.am_cagette_title
    @JvmField val AM_guided_modal_url_api_desc = R.string.am_guided_modal_url_api_desc
    @JvmField val AM_guided_modal_url_api_button = R.string.am_guided_modal_url_api_button
    @JvmField val AM_CAGETTE_BUTTON_TEXT = R.string.am_cagette_button_text
    @JvmField val AM_ADDRESS_TITLE = R.string.am_address_title
}
