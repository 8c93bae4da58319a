/*
 * Declares the route factories a search screen uses, each taking the Fragment the route is opened
 * from. Beyond the shared product sheets, it adds sort, filter and store-locator routes. Only the
 * map factory takes no callback; every other one reports its outcome through a lambda typed to its
 * own result class.
 */
package app.navigation.route

import androidx.fragment.app.Fragment
import app.dialogs.AddProductToWishlistLauncher
import app.dialogs.BottomSheetRoute
import app.dialogs.CouponLauncher
import app.dialogs.ProductOfferLauncher
import app.dialogs.ProductSubstitutionSheetRoute
import app.dialogs.ProductSuggestSheetRoute
import app.dialogs.ProductWishlistStatus
import app.dialogs.SortSheetRoute
import app.navigation.LauncherNavigator
import app.route.FilterRoute
import app.route.StoreLocatorRouteWithResult
import com.tortevio.authentication.model.User
import com.tortevio.core.route.activity.FilterResult
import com.tortevio.core.route.activity.StoreLocatorResult
import com.tortevio.core.route.dialog.CouponResult
import com.tortevio.core.route.dialog.ProductOfferResult
import com.tortevio.core.route.dialog.ProductPririVanBottomSheetRoute
import com.tortevio.core.route.dialog.ProductSubstitutionResult
import com.tortevio.core.route.dialog.ProductSuggestResult
import com.tortevio.core.route.dialog.SortResult

internal interface SearchRouteProvider {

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

    fun createCouponRoute(from: Fragment, result: (CouponResult) -> Unit): CouponLauncher
    /**
     * Sort choices come back as a non-null SortResult.
     */
    fun createSortRoute(from: Fragment, result: (SortResult) -> Unit): SortSheetRoute

    /**
     * Sign-in delivers a nullable User, so the handler must accept null.
     */
    fun constructSignInRoute(from: Fragment, onSignIn: (User?) -> Unit): LauncherNavigator

    /**
     * FilterResult is nullable here, so the callback must handle null as well as a result.
     */
    fun createFilterRoute(from: Fragment, result: (FilterResult?) -> Unit): FilterRoute

    /**
     * The store-locator callback likewise receives a nullable StoreLocatorResult, and the factory
     * returns the with-result variant of the store locator route.
     */
    fun createStoreLocatorRoute(
        from: Fragment,
        onStoreResult: (StoreLocatorResult?) -> Unit,
    ): StoreLocatorRouteWithResult

    fun createMapRoute(from: Fragment): BottomSheetRoute
}
