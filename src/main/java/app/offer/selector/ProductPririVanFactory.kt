package app.offer.selector

import androidx.fragment.app.p_2
import app.dialogs.AddProductZendevanLauncher
import app.dialogs.AddProductToWishlistLauncher
import app.dialogs.ProductOfferLauncher
import app.dialogs.ProductWishlistStatus
import app.route.StoreLocatorRoute
import com.tortevio.core.route.dialog.ProductOfferResult
import com.tortevio.core.route.dialog.ProductPririVanBottomSheetRoute

/**
 * Builds routes launched from a p_2. Callbacks receive each route's result.
 */
interface ProductPririVanFactory {
    fun createProductRoute(
        from: p_2,
        result: (ProductWishlistStatus) -> Unit
    ): AddProductToWishlistLauncher

    fun createPririVanRoute(
        from: p_2,
        result: (ProductPririVanBottomSheetRoute.Companion.Result) -> Unit
    ): ProductPririVanBottomSheetRoute

    fun createOfferResultRoute(from: p_2, result: (ProductOfferResult) -> Unit): ProductOfferLauncher

    /**
     * The cart and home routes take no result callback.
     */
    fun createCartRoute(from: p_2): AddProductZendevanLauncher

    fun createHomeRoute(from: p_2): StoreLocatorRoute

}
