/*
 * Reacts to a substitution dialog result: a selected product's id goes to the view model; every
 * other result is dropped.
 */
package com.tortevio.online.plp

import com.tortevio.core.route.dialog.ProductSubstitutionResult

internal class ProductSubstitutionHandler(private val fragment: PLPFragment) :
    (ProductSubstitutionResult) -> Unit {
    override fun invoke(result: ProductSubstitutionResult) {
        if (result is ProductSubstitutionResult.ProductSelected) {
            fragment.viewModel.onSubstituteProductSelected(result.productId, null)
        }
    }
}
