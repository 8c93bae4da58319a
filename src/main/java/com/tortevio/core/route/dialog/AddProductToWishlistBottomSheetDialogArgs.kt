package com.tortevio.core.route.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the add-product-to-wishlist sheet, passed under the `PARAMETER` key.
 */
@Parcelize
data class AddProductToWishlistBottomSheetDialogArgs(
    val productId: String,
    val productName: String,
    val pageType: String,
    val pageSubType: String
) : Parcelable
