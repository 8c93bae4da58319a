/*
 * A handler for product offer dialog results that takes no action on any result.
 */
package com.tortevio.online.pdp

import com.tortevio.core.route.dialog.ProductOfferResult

object OfferResultHandler : (ProductOfferResult) -> Unit {
    override operator fun invoke(result: ProductOfferResult) {
        // The result is ignored.
    }
}
