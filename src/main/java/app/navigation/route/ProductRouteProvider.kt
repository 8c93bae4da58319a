package app.navigation.route

import androidx.fragment.app.p_2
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
 * This holds every method of VariantRouteProvider with the same signatures, plus offer selector,
 * coupon, store and map routes.
 */
internal interface ProductRouteProvider {

    fun createPririVanRoute(
        from: p_2,
        result: (ProductPririVanBottomSheetRoute.Companion.Result) -> Unit
    ): ProductPririVanBottomSheetRoute

    fun createSuggestRoute(from: p_2, result: (ProductSuggestResult) -> Unit): ProductSuggestSheetRoute

    fun createProductRoute(
        from: p_2,
        result: (ProductWishlistStatus) -> Unit
    ): AddProductToWishlistLauncher

    fun createOfferResultRoute(from: p_2, result: (ProductOfferResult) -> Unit): ProductOfferLauncher

    fun createSubstitutionRoute(from: p_2, result: (ProductSubstitutionResult) -> Unit): ProductSubstitutionSheetRoute

    fun createHomeRoute(from: p_2): StoreLocatorRoute

    fun createCouponRoute(from: p_2, result: (CouponResult) -> Unit): CouponLauncher
    /**
     * This matches VariantRouteProvider.createVariantRoute exactly. If only one of them changes, a
     * class implementing both needs two separate methods.
     */
    fun createVariantRoute(from: p_2, result: (VariantResult) -> Unit): ChoiceVariantDialogLauncher
    fun constructSignInRoute(from: p_2, onSignIn: (User) -> Unit): LauncherNavigator
    fun createStoreRoute(from: p_2): PhotoGalleryRoute
    /**
     * This is the same signature as SearchRouteProvider.createMapRoute, so one body can serve both
     * interfaces.
     */
    fun createMapRoute(from: p_2): BottomSheetRoute
}
