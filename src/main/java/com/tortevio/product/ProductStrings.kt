/*
 * Exposes the wishlist_id string resource id as a static field.
 */
package com.tortevio.product

import com.tortevio.R

object ProductStrings {
    @JvmField val wishlist_id = R.string.wishlist_id
}
