package com.tortevio.order

import com.tortevio.R

object OrderStrings {
    @JvmField val wishlist_added_single = R.string.wishlist_added_single
    @JvmField val wishlist_added_multiple = R.string.wishlist_added_multiple
}
