/*
 * Declares the route builders a product screen needs: wishlist, PririVan bottom sheet, offer and
 * cart routes, plus the StoreLocatorRoute returned by createHomeRoute. Each builder that reports a
 * result takes a callback typed to that route's result.
 */
package app.offer.selector

import androidx.fragment.app.Fragment
import app.dialogs.AddProductZendevanLauncher
import app.dialogs.AddProductToWishlistLauncher
import app.dialogs.ProductOfferLauncher
import app.dialogs.ProductWishlistStatus
import app.route.StoreLocatorRoute
import com.tortevio.core.route.dialog.ProductOfferResult
import com.tortevio.core.route.dialog.ProductPririVanBottomSheetRoute

/**
 * Builds routes launched from a Fragment. Callbacks receive each route's result.
 */
interface ProductPririVanFactory {
    fun createProductRoute(
        from: Fragment,
        result: (ProductWishlistStatus) -> Unit
    ): AddProductToWishlistLauncher

    fun createPririVanRoute(
        from: Fragment,
        result: (ProductPririVanBottomSheetRoute.Companion.Result) -> Unit
    ): ProductPririVanBottomSheetRoute

    fun createOfferResultRoute(from: Fragment, result: (ProductOfferResult) -> Unit): ProductOfferLauncher

    /**
     * The cart and home routes take no result callback.
     */
    fun createCartRoute(from: Fragment): AddProductZendevanLauncher

    fun createHomeRoute(from: Fragment): StoreLocatorRoute

}
