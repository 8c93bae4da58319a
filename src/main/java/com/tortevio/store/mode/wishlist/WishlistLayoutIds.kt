/*
 * Gathers six R.layout resource ids under one object, each exposed to Java as a static field
 * through @JvmField.
 */
package com.tortevio.store.mode.wishlist

import com.tortevio.R

object WishlistLayoutIds {
    @JvmField val activity = R.layout.activity
    @JvmField val fragment = R.layout.fragment
    @JvmField val store_mode_wishlist_detail_activity = R.layout.store_mode_wishlist_detail_activity
    @JvmField val store_mode_wishlist_detail_fragment = R.layout.store_mode_wishlist_detail_fragment
    @JvmField val BOTTOM_SHEET = R.layout.bottom_sheet
    @JvmField val addProductSheet = R.layout.add_product_sheet
}
