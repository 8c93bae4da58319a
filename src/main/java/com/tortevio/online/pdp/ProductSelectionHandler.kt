/*
 * Forwards a suggested product's id to the fragment's view model when the result is a selection;
 * any other result kind is ignored.
 */
package com.tortevio.online.pdp

import com.tortevio.core.route.dialog.ProductSuggestResult

class ProductSelectionHandler(
    private val fragment: PDPFragment
) : (ProductSuggestResult) -> Unit {
    override operator fun invoke(result: ProductSuggestResult) {
        if (result is ProductSuggestResult.ProductSelected) {
            fragment.viewModel.selectSuggestedProduct(result.productId)
        }
    }
}
