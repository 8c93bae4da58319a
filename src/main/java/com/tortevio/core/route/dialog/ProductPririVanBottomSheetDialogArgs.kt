/*
 * Holds dialog arguments, a product id with an optional label key and offer id, parcelized by
 * @Parcelize.
 */
package com.tortevio.core.route.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import labeltext.LabelKey

@Parcelize
data class ProductPririVanBottomSheetDialogArgs(
    val productId: String,
    val from: LabelKey?,
    val offerId: String? = null
) : Parcelable
