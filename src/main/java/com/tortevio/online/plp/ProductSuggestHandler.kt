/*
 * Handles a suggestion dialog result, forwarding only a selected product's id to the view model
 * and ignoring the rest.
 */
package com.tortevio.online.plp

import com.tortevio.core.route.dialog.ProductSuggestResult

internal class ProductSuggestHandler(private val fragment: PLPFragment) :
    (ProductSuggestResult) -> Unit {
    override fun invoke(it: ProductSuggestResult) {
        if (it is ProductSuggestResult.ProductSelected)
            fragment.viewModel.onSuggestedProductSelected(it.productId, null)
    }
}
