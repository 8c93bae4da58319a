/*
 * States the offer sheet renders, taken from the view model's replaying stream: a loading style,
 * loaded content with its title, loyalty flag and products, a text message, or an error.
 */
package com.tortevio.product.offer

import app.error4.ErrorMessage
import app.offer.BffProductState
import com.tortevio.core.LoadingState
import com.tortevio.core.TextProvider

sealed class ProductOfferViewState {
    data class Loading(val loadingState: LoadingState) : ProductOfferViewState()
    data class Content(val title: String, val isLoyalty: Boolean, val items: List<BffProductState>) : ProductOfferViewState()
    data class Message(val message: TextProvider) : ProductOfferViewState()
    data class Error(val error: ErrorMessage) : ProductOfferViewState()
}
