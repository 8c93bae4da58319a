/*
 * Shows a long snackbar confirming a wishlist addition, its text chosen by whether one or several
 * wishlists received the product.
 */
package com.tortevio.online.plp

import com.tortevio.core.CoreResourceIds
import com.google.android.material.snackbar.Snackbar
import app.dialogs.ProductWishlistStatus

internal class ResultMessageHandler(private val fragment: PLPFragment) :
    (ProductWishlistStatus) -> Unit {
    override fun invoke(result: ProductWishlistStatus) {
        // The when has no else, so these two cases cover every status; SuccessMany shows only a
        // count, so three wishlist names give "3".
        val curMessage = when (result) {
            is ProductWishlistStatus.SuccessOne -> fragment.requireContext().getString(
                CoreResourceIds.productAddedToWishlist,
                result.productName,
                result.wishlistName
            )

            is ProductWishlistStatus.SuccessMany -> fragment.requireContext().getString(
                CoreResourceIds.productAddedToWishlists,
                result.productName,
                result.wishlistNames?.size.toString()
            )
        }
        // requireView throws if the fragment has no view when the result arrives.
        Snackbar.make(fragment.requireView(), curMessage, Snackbar.LENGTH_LONG).show()
    }
}
