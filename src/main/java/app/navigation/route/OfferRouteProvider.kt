/*
 * Declares the route factories an offer screen depends on, each given the Fragment the route is
 * opened from. Every factory but the cart one also takes a callback typed to that route's own
 * result class. An implementation builds the route, and the outcome reaches the caller through
 * that lambda rather than through the return value.
 */
package app.navigation.route

import androidx.fragment.app.Fragment
import app.dialogs.AddProductZendevanLauncher
import app.dialogs.CouponLauncher
import app.dialogs.CreateWishlistLauncher
import app.dialogs.ProductOfferLauncher
import app.dialogs.ProductSubstitutionSheetRoute
import app.dialogs.ProductSuggestSheetRoute
import app.dialogs.WishlistResult
import app.navigation.LauncherNavigator
import com.tortevio.authentication.model.User
import com.tortevio.core.route.dialog.CouponResult
import com.tortevio.core.route.dialog.ProductOfferResult
import com.tortevio.core.route.dialog.ProductPririVanBottomSheetRoute
import com.tortevio.core.route.dialog.ProductSubstitutionResult
import com.tortevio.core.route.dialog.ProductSuggestResult

interface OfferRouteProvider {

    fun createPririVanRoute(
        from: Fragment,
        result: (ProductPririVanBottomSheetRoute.Companion.Result) -> Unit
    ): ProductPririVanBottomSheetRoute

    fun createCouponRoute(from: Fragment, result: (CouponResult) -> Unit): CouponLauncher
    /**
     * User is nullable in this callback, unlike every other result type in this interface, so the
     * handler must accept null.
     */
    fun constructSignInRoute(from: Fragment, onSignIn: (User?) -> Unit): LauncherNavigator
    fun createSubstitutionRoute(from: Fragment, result: (ProductSubstitutionResult) -> Unit): ProductSubstitutionSheetRoute
    fun createSuggestRoute(from: Fragment, result: (ProductSuggestResult) -> Unit): ProductSuggestSheetRoute
    fun createOfferResultRoute(from: Fragment, result: (ProductOfferResult) -> Unit): ProductOfferLauncher
    fun createCartRoute(from: Fragment): AddProductZendevanLauncher
    fun createPromoRoute(from: Fragment, result: (WishlistResult) -> Unit): CreateWishlistLauncher
}
