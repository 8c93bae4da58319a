/*
 * Gathers ten R.id resource ids under one Kotlin object so that Kotlin and Java code can read them
 * from the same place.
 */
package com.tortevio.store.mode.wishlist

import com.tortevio.R

object WishlistIds {
    @JvmField val navHostFragment = R.id.navHostFragment
    @JvmField val wishlistEditDestination = R.id.wishlistEditDestination
    @JvmField val wishlistDetailDestination = R.id.wishlistDetailDestination
    @JvmField val nav_host_fragment = R.id.nav_host_fragment
    @JvmField val menu_wishlist_edit = R.id.menu_wishlist_edit
    @JvmField val action_wishlist_detail_to_edit = R.id.action_wishlist_detail_to_edit
    @JvmField val menu_wishlist_delete = R.id.menu_wishlist_delete
    @JvmField val action_wishlist_detail_to_scan = R.id.action_wishlist_detail_to_scan
    @JvmField val addProductDestination = R.id.addProductDestination
    @JvmField val actionNavigateBack = R.id.actionNavigateBack
}
