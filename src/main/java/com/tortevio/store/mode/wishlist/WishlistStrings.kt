/*
 * Exposes three R.string ids as static fields that Java can read without a getter.
 */
package com.tortevio.store.mode.wishlist

import com.tortevio.R

object WishlistStrings {
    @JvmField val deleteDialogTitle = R.string.delete_dialog_title
    @JvmField val deleteDialogMessage = R.string.delete_dialog_message
    @JvmField val deleteDialogConfirm = R.string.delete_dialog_confirm
}
