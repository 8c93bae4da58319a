package com.tortevio.core.route.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the product suggestion sheet, passed under the `PARAMETER` key.
 */
@Parcelize
data class ProductSuggestBottomSheetDialogArgs(
    val productId: String,
    val pageType: String,
    val pageSubType: String,
    val displayType: String?
) : Parcelable
