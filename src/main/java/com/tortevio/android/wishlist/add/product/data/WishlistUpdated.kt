package com.tortevio.android.wishlist.add.product.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The names of the wishlists a product was just added to.
 */
@Parcelize
data class WishlistUpdated(val wishlistName: List<String>?) : Parcelable
