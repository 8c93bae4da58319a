/*
 * Has the shape of a one-argument result handler, but its empty body means calling it changes
 * nothing.
 */
package com.tortevio.online.plp

import com.tortevio.core.route.dialog.ProductPririVanBottomSheetRoute

object SelectorResultCallback : (ProductPririVanBottomSheetRoute.Companion.Result) -> Unit {
    override fun invoke(result: ProductPririVanBottomSheetRoute.Companion.Result) {
        // The selection result is ignored here
    }
}
