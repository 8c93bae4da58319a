/*
 * Handles this bottom-sheet route's result by doing nothing, so any result it receives is dropped.
 */
package com.tortevio.online.pdp

import com.tortevio.core.route.dialog.ProductPririVanBottomSheetRoute

object PririVanResultHandler : (ProductPririVanBottomSheetRoute.Companion.Result) -> Unit {
    override operator fun invoke(result: ProductPririVanBottomSheetRoute.Companion.Result) {
        // The result is ignored.
    }
}
