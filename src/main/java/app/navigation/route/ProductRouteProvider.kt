/*
 * Declares the route factories a product screen uses, each taking the Fragment the route is opened
 * from. Factories with a callback hand the route's outcome to it, typed per route. The home, store
 * and map factories take only the Fragment, so no outcome comes back to the caller through this
 * interface for those three.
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
import app.navigation.LauncherNavigator
import app.route.PhotoGalleryRoute
import app.route.StoreLocatorRoute
import app.variant.ui.ChoiceVariantDialogLauncher
import com.tortevio.authentication.model.User
import com.tortevio.core.route.dialog.CouponResult
import com.tortevio.core.route.dialog.ProductOfferResult
import com.tortevio.core.route.dialog.ProductPririVanBottomSheetRoute
import com.tortevio.core.route.dialog.ProductSubstitutionResult
import com.tortevio.core.route.dialog.ProductSuggestResult
import com.tortevio.product.variant.route.VariantResult

/**
 * Being internal, it can only be implemented or called from within the same module.
 */
internal interface ProductRouteProvider {

    /**
     * The result type is nested in the companion object of the route class it belongs to.
     */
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

    fun createHomeRoute(from: Fragment): StoreLocatorRoute

    fun createCouponRoute(from: Fragment, result: (CouponResult) -> Unit): CouponLauncher
    fun createVariantRoute(from: Fragment, result: (VariantResult) -> Unit): ChoiceVariantDialogLauncher
    /**
     * This is the only callback here whose value is nullable, so the handler must accept a null
     * User.
     */
    fun constructSignInRoute(from: Fragment, onSignIn: (User?) -> Unit): LauncherNavigator
    fun createStoreRoute(from: Fragment): PhotoGalleryRoute
    fun createMapRoute(from: Fragment): BottomSheetRoute
}
