/*
 * Receives a product substitution result and, when a product was picked, asks the fragment's view
 * model to select that product.
 */
package com.tortevio.online.pdp

import com.tortevio.core.route.dialog.ProductSubstitutionResult

/**
 * Handles product substitution result selection.
 */
private class ProductSubstitutionHandler(
    private val fragment: PDPFragment,
) : (ProductSubstitutionResult) -> Unit {
    override fun invoke(result: ProductSubstitutionResult) {
        handleSubstitutionResult(result)
    }

    private fun handleSubstitutionResult(result: ProductSubstitutionResult) {
        // Any other result kind is ignored.
        if (result is ProductSubstitutionResult.ProductSelected) {
            fragment.viewModel.selectProduct(result.productId)
        }
    }
}
