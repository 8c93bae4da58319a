package com.tortevio.core.route.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the coupon sheet, passed under the `PARAMETER` key.
 */
@Parcelize
data class CouponBottomSheetDialogArgs(
    val couponId: String,
    val actionOpen: String?,
    val messageLabel: String?,
    val pageType: String,
    val pageSubType: String,
    val displayType: String?
) : Parcelable
