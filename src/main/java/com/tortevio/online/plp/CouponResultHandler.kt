/*
 * Handles a coupon dialog result: only ProductSelected opens that product's page; any other result
 * is ignored.
 */
package com.tortevio.online.plp

import com.tortevio.core.route.dialog.CouponResult

internal class CouponResultHandler(private val fragment: PLPFragment) :
    (CouponResult) -> Unit {
    override fun invoke(result: CouponResult) {
        (result as? CouponResult.ProductSelected)?.let {
            fragment.openProductPage(it.productId)
        }
    }
}
