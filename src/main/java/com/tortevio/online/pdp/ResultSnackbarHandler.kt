/*
 * Shows a long snackbar on the fragment's view confirming a wishlist save, worded by whether the
 * product went into one wishlist or several.
 */
package com.tortevio.online.pdp

import com.tortevio.core.CoreResourceIds
import com.google.android.material.snackbar.Snackbar
import app.dialogs.ProductWishlistStatus

class ResultSnackbarHandler(
    private val fragment: PDPFragment
) : (ProductWishlistStatus) -> Unit {

    override fun invoke(result: ProductWishlistStatus) = showResultSnackbar(result)

    fun showResultSnackbar(result: ProductWishlistStatus) {
        // Used as an expression, this when must be exhaustive, so these two cases cover every
        // status kind.
        val message = when (result) {
            is ProductWishlistStatus.SuccessOne -> fragment.requireContext().getString(
                CoreResourceIds.successOneMessageRes,
                result.productName,
                result.wishlistName
            )

            is ProductWishlistStatus.SuccessMany -> {
                // The wishlist count is passed as text, so three names give "3".
                fragment.requireContext().getString(
                    CoreResourceIds.successManyMessageRes,
                    result.productName,
                    result.wishlistNames?.size.toString()
                )
            }
        }

        // requireView and requireContext throw if the fragment has no view or context, so call
        // this only while its view exists.
        Snackbar.make(
            fragment.requireView(),
            message,
            Snackbar.LENGTH_LONG
        ).show()
    }
}
