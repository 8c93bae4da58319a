/*
 * Result of the coupon sheet: a chosen product, whose offer id may be null.
 */
package com.tortevio.core.route.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CouponResult : Parcelable {

    @Parcelize
    data class ProductSelected(val productId: String, val offerId: String?) : CouponResult()
}
