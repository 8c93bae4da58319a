/*
 * Product offer result callback that takes no action on any result.
 */
package com.tortevio.online.plp

import com.tortevio.core.route.dialog.ProductOfferResult

internal class ProductOfferHandler : (ProductOfferResult) -> Unit {
    override fun invoke(result: ProductOfferResult) {}

    companion object {
        /**
         * One shared instance serves all callers, as the handler holds no state.
         */
        val instance = ProductOfferHandler()
    }
}
