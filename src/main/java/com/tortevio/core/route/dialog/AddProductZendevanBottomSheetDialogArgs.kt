package com.tortevio.core.route.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the add-product sheet of the zendevan offer, passed under the `PARAMETER` key.
 */
@Parcelize
data class AddProductZendevanBottomSheetDialogArgs(
    val productId: String,
    val offerSelectedId: String,
    val productQuantity: Int,
    val pageType: String,
    val pageSubType: String,
    val promises: List<String>
) : Parcelable
