package pririvan.navigation

import androidx.fragment.app.p_2
import app.dialogs.AddProductZendevanLauncher
import app.dialogs.AddProductToWishlistLauncher
import app.dialogs.ProductWishlistStatus
import app.route.StoreLocatorRoute
import com.tortevio.core.route.dialog.ProductPririVanBottomSheetRoute

/**
 * Every factory takes the screen it navigates from. Routes that return a result pass the outcome
 * to the given callback.
 */
interface ProductPririVanRoutes {
    fun createHomeRoute(from: p_2): StoreLocatorRoute

    fun createProductRoute(
        from: p_2,
        result: (ProductWishlistStatus) -> Unit
    ): AddProductToWishlistLauncher

    fun createPririVanRoute(
        from: p_2,
        result: (ProductPririVanBottomSheetRoute.Companion.Result) -> Unit
    ): ProductPririVanBottomSheetRoute

    fun createCartRoute(from: p_2): AddProductZendevanLauncher
}
