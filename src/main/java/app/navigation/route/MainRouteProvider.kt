package app.navigation.route

import androidx.fragment.app.Fragment
import app.dialogs.AddProductZendevanLauncher
import app.dialogs.AddProductToWishlistLauncher
import app.dialogs.CouponLauncher
import app.dialogs.ProductOfferLauncher
import app.dialogs.ProductSubstitutionSheetRoute
import app.dialogs.ProductSuggestSheetRoute
import app.dialogs.ProductWishlistStatus
import app.navigation.LauncherNavigator
import app.route.StoreLocatorRoute
import com.tortevio.authentication.model.User
import com.tortevio.core.route.dialog.CouponResult
import com.tortevio.core.route.dialog.ProductOfferResult
import com.tortevio.core.route.dialog.ProductPririVanBottomSheetRoute
import com.tortevio.core.route.dialog.ProductSubstitutionResult
import com.tortevio.core.route.dialog.ProductSuggestResult

/**
 * Every factory takes the Fragment the route is opened from. Those with a callback parameter pass the
 * route's outcome to that callback, each typed to its own result class.
 */
interface MainRouteProvider {

    fun createPririVanRoute(
        from: Fragment,
        result: (ProductPririVanBottomSheetRoute.Companion.Result) -> Unit
    ): ProductPririVanBottomSheetRoute

    fun createSuggestRoute(from: Fragment, result: (ProductSuggestResult) -> Unit): ProductSuggestSheetRoute

    fun createProductRoute(
        from: Fragment,
        result: (ProductWishlistStatus) -> Unit
    ): AddProductToWishlistLauncher

    fun createOfferResultRoute(from: Fragment, result: (ProductOfferResult) -> Unit): ProductOfferLauncher

    fun createSubstitutionRoute(from: Fragment, result: (ProductSubstitutionResult) -> Unit): ProductSubstitutionSheetRoute

    /**
     * These two factories take only the Fragment, so no outcome reaches the caller through this
     * interface.
     */
    fun createCartRoute(from: Fragment): AddProductZendevanLauncher

    fun createHomeRoute(from: Fragment): StoreLocatorRoute

    fun createCouponRoute(from: Fragment, result: (CouponResult) -> Unit): CouponLauncher
    /**
     * This signature matches the one in the other route providers, so a class implementing several
     * of them needs one body for it.
     */
    fun constructSignInRoute(from: Fragment, onSignIn: (User?) -> Unit): LauncherNavigator
}
