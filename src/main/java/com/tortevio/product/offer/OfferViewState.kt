/*
 * Lists the states an offer screen can render: a loader, an error text, or a product list with its
 * discount title and loyalty flag.
 */
package com.tortevio.product.offer

import app.error4.ErrorMessage
import app.offer.BffProductState
import com.tortevio.core.TextProvider
import com.tortevio.core.LoaderType

sealed class OfferViewState {
    data class Loading(val type: LoaderType) : OfferViewState()
    data class Error(val errorStrategy: TextProvider) : OfferViewState()
    data class ShowList(
        val data: List<BffProductState>,
        val discountTitle: String,
        val isLoyalty: Boolean
    ) : OfferViewState()

    /**
     * Kept for callers still holding an ErrorMessage; Error wraps a TextProvider instead.
     */
    @Deprecated(message = "Use ProductOfferViewState.Error")
    data class ErrorOld(val data: ErrorMessage) : OfferViewState()
}
