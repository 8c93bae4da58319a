/*
 * Checks whether the offer's cart action opens the store locator; if so, it records the product's
 * availability in the view model and returns false, otherwise it returns true.
 */
package com.tortevio.online.pdp

import app.product.detail.OfferUiState
import app.offer.ProductAction

class ItemAvailabilityCheck(
    private val offerState: OfferUiState,
    private val fragment: PDPFragment
) : (Int) -> Boolean {
    override operator fun invoke(item: Int): Boolean {
        if (offerState.behaviorCart.action is ProductAction.OpenStoreLocator) {
            fragment.viewModel.setProductAvailability(
                offerState.productId,
                offerState.offer.isAvailable()
            )
            return false
        }
        return true
    }
}
