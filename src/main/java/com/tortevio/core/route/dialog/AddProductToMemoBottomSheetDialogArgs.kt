/*
 * Holds the product name passed to the memo sheet, parcelled so it can travel in a Bundle.
 */
package com.tortevio.core.route.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddProductToMemoBottomSheetDialogArgs(
    val productName: String
) : Parcelable
