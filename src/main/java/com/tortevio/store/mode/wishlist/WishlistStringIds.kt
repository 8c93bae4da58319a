/*
 * Collects three R.string ids as static fields through @JvmField, so Java and Kotlin callers share
 * one reference.
 */
package com.tortevio.store.mode.wishlist

import com.tortevio.R

object WishlistStringIds {
    @JvmField val dialog_wishlist_delete_title = R.string.dialog_wishlist_delete_title
    @JvmField val dialog_wishlist_delete_message = R.string.dialog_wishlist_delete_message
    @JvmField val dialog_wishlist_delete_confirm = R.string.dialog_wishlist_delete_confirm
}
