/*
 * Declares four factories that a screen calls with its Fragment and a result callback. Each
 * returns a launcher or route object, and the callback receives what that route reports back, such
 * as a wishlist status or an offer result.
 */
package app.config

import androidx.fragment.app.Fragment
import app.dialogs.AddProductToWishlistLauncher
import app.dialogs.ProductOfferLauncher
import app.dialogs.ProductWishlistStatus
import app.route.StoreLocatorRouteWithResult
import com.tortevio.core.route.activity.StoreLocatorResult
import com.tortevio.core.route.dialog.ProductOfferResult
import com.tortevio.core.route.dialog.ProductPririVanBottomSheetRoute

/**
 * The routes a challenge screen opens: add to wishlist, store locator, offer selector and offers.
 */
interface ConfigModel {
    fun createProductRoute(from: Fragment, result: (ProductWishlistStatus) -> Unit): AddProductToWishlistLauncher
    /**
     * The callback's argument is nullable, so onStoreResult must handle a null result.
     */
    fun createStoreLocatorRoute(from: Fragment, onStoreResult: (StoreLocatorResult?) -> Unit): StoreLocatorRouteWithResult
    fun createPririVanRoute(
        from: Fragment,
        result: (ProductPririVanBottomSheetRoute.Companion.Result) -> Unit,
    ): ProductPririVanBottomSheetRoute
    fun createOfferResultRoute(from: Fragment, result: (ProductOfferResult) -> Unit): ProductOfferLauncher
}
