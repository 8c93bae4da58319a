/*
 * Declares factories that build routes or launchers from a given Fragment. The product and
 * bottom-sheet factories also take a callback that receives a ProductWishlistStatus or a
 * bottom-sheet Result.
 */
package pririvan.navigation

import androidx.fragment.app.Fragment
import app.dialogs.AddProductZendevanLauncher
import app.dialogs.AddProductToWishlistLauncher
import app.dialogs.ProductWishlistStatus
import app.route.StoreLocatorRoute
import com.tortevio.core.route.dialog.ProductPririVanBottomSheetRoute

interface ProductPririVanRoutes {
    fun createHomeRoute(from: Fragment): StoreLocatorRoute

    fun createProductRoute(
        from: Fragment,
        result: (ProductWishlistStatus) -> Unit
    ): AddProductToWishlistLauncher

    fun createPririVanRoute(
        from: Fragment,
        result: (ProductPririVanBottomSheetRoute.Companion.Result) -> Unit
    ): ProductPririVanBottomSheetRoute

    fun createCartRoute(from: Fragment): AddProductZendevanLauncher
}
