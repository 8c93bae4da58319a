/*
 * Passes the variant id from a variant result to the fragment's view model for selection.
 */
package com.tortevio.online.pdp

import com.tortevio.product.variant.route.VariantResult

class VariantSelectedHandler(private val fragment: PDPFragment) : (VariantResult) -> Unit {

    override operator fun invoke(result: VariantResult) {
        fragment.viewModel.selectVariant(result.variantId)
    }
}
