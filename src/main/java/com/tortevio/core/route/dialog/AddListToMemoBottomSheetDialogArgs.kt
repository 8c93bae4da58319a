package com.tortevio.core.route.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the add-list-to-memo sheet, passed under the `PARAMETER` key; both null for a new list.
 */
@Parcelize
data class AddListToMemoBottomSheetDialogArgs(
    val wishlistId: String?,
    val wishlistName: String?
) : Parcelable
