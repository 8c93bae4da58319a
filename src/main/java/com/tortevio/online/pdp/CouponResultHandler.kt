/*
 * Handles a coupon dialog result by passing a selected product's id to the fragment's view model;
 * other result kinds are ignored.
 */
package com.tortevio.online.pdp

import com.tortevio.core.route.dialog.CouponResult
import app.util.runWhenResumed

class CouponResultHandler(
    private val fragment: PDPFragment
) : (CouponResult) -> Unit {
    override operator fun invoke(result: CouponResult) {
        fragment.runWhenResumed {
            if (result is CouponResult.ProductSelected) {
                fragment.viewModel.selectCouponProduct(result.productId)
            }
        }
    }
}
