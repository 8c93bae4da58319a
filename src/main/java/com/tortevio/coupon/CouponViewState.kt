/*
 * The states a coupon screen renders: a product list with an optional label and image, or an error
 * carried either as the deprecated ErrorMessage or as a TextProvider.
 */
package com.tortevio.coupon

import app.error4.ErrorMessage
import app.offer.BffProductState
import com.tortevio.core.TextProvider

sealed class CouponViewState {
    data class ShowList(
        val data: List<BffProductState>,
        val messageLabel: String?,
        val imageUrl: String?,
    ) : CouponViewState()

    @Deprecated("Use CouponViewState.Error")
    data class ErrorOld(val data: ErrorMessage) : CouponViewState()
    data class Error(val errorStrategy: TextProvider) : CouponViewState()

}
