/*
 * Shows a long snackbar on the fragment's view that reports a wishlist result for a product: the
 * wishlist's name for one, or a count for many.
 */
package com.tortevio.online.pdp

import com.google.android.material.snackbar.Snackbar
import app.dialogs.ProductWishlistStatus

/**
 * Displays a wishlist status message in a snackbar.
 */
private class SubstitutionResultSnackbar(
    private val fragment: PDPFragment,
) : (ProductWishlistStatus) -> Unit {
    override fun invoke(result: ProductWishlistStatus) {
        showSubstitutionMessage(result)
    }

    private fun showSubstitutionMessage(result: ProductWishlistStatus) {
        // SuccessMany passes the number of names as text, so three wishlists become "3".
        val message = when (result) {
            is ProductWishlistStatus.SuccessOne ->
                fragment.requireContext().getString(
                    com.tortevio.core.R.string.single_wishlist_message,
                    result.productName,
                    result.wishlistName
                )

            is ProductWishlistStatus.SuccessMany ->
                fragment.requireContext().getString(
                    com.tortevio.core.R.string.multiple_wishlist_message,
                    result.productName,
                    result.wishlistNames?.size.toString()
                )
        }

        // requireContext and requireView throw IllegalStateException unless the fragment is
        // attached with a created view.
        Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_LONG).show()
    }
}
