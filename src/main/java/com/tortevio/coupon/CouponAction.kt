/*
 * The closed set of actions a coupon screen can emit. Because the hierarchy is sealed, an
 * exhaustive when must handle every case, including both OpenTarget variants.
 */
package com.tortevio.coupon

import android.net.Uri
import java.io.File

sealed class CouponAction {

    data class RefreshCell(
        val position: Int = 0
    ) : CouponAction()

    data class AddToWishList(
        val productId: String,
        val productName: String
    ) : CouponAction()

    data object RefreshList : CouponAction()

    /**
     * Nesting groups URL and PDF destinations, so a handler can match OpenTarget once or each
     * variant separately.
     */
    sealed class OpenTarget : CouponAction() {
        data class OpenUrl(val url: Uri) : OpenTarget()
        data class OpenPdf(val file: File) : OpenTarget()
    }

    data object StoreLocator : CouponAction()

    data class OpenDialog(
        val title: String,
        val message: String
    ) : CouponAction()

    data class PririVan(val productId: String) : CouponAction()
    data class ProductSelected(val productId: String, val offersIds: List<String>) : CouponAction()
}
