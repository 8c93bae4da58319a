/*
 * Exposes string resource ids as static Java fields: the sign-in-for-cart title and message, the
 * one and many wishlist-added texts, and two store locator keys.
 */
package com.tortevio.core

import com.tortevio.R

object CoreStrings {
    @JvmField val signInForCartTitle = R.string.sign_in_for_cart_title
    @JvmField val signInForCartMessage = R.string.sign_in_for_cart_message
    @JvmField val wishlistAddedOne = R.string.wishlist_added_one
    @JvmField val wishlistAddedMany = R.string.wishlist_added_many
    @JvmField val storeLocatorModeKey = R.string.store_locator_mode_key
    @JvmField val storeLocatorOpenFromKey = R.string.store_locator_open_from_key
}
