/*
 * Declares one factory returning a CreateWishlistLauncher that passes a WishlistResult to its
 * callback.
 */
package wishlist

import androidx.fragment.app.Fragment
import app.dialogs.CreateWishlistLauncher
import app.dialogs.WishlistResult

interface WishlistRouter {
    fun createPromoRoute(from: Fragment, result: (WishlistResult) -> Unit): CreateWishlistLauncher
}
