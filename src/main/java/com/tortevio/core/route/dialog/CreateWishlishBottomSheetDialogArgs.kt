package com.tortevio.core.route.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the create/rename wishlist sheet, passed under the `PARAMETER` key; both null to create one.
 */
@Parcelize
data class CreateWishlishBottomSheetDialogArgs(
    val wishlistId: String?,
    val wishlistName: String?
) : Parcelable
