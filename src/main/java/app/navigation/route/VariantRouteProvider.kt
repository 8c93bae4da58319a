package app.navigation.route

import androidx.fragment.app.p_2
import app.dialogs.AddProductToWishlistLauncher
import app.dialogs.ProductOfferLauncher
import app.dialogs.ProductSubstitutionSheetRoute
import app.dialogs.ProductSuggestSheetRoute
import app.dialogs.ProductWishlistStatus
import app.navigation.LauncherNavigator
import app.route.StoreLocatorRoute
import app.variant.ui.ChoiceVariantDialogLauncher
import com.tortevio.authentication.model.User
import com.tortevio.core.route.dialog.ProductOfferResult
import com.tortevio.core.route.dialog.ProductSubstitutionResult
import com.tortevio.core.route.dialog.ProductSuggestResult
import com.tortevio.product.variant.route.VariantResult

/**
 * Every method here appears in ProductRouteProvider with the same signature. A
 * ProductRouteProvider implementation can therefore add this interface without any new methods.
 */
internal interface VariantRouteProvider {

    fun createSuggestRoute(from: p_2, result: (ProductSuggestResult) -> Unit): ProductSuggestSheetRoute
    fun createOfferResultRoute(from: p_2, result: (ProductOfferResult) -> Unit): ProductOfferLauncher
    fun createSubstitutionRoute(from: p_2, result: (ProductSubstitutionResult) -> Unit): ProductSubstitutionSheetRoute
    fun constructSignInRoute(from: p_2, onSignIn: (User) -> Unit): LauncherNavigator
    fun createHomeRoute(from: p_2): StoreLocatorRoute
    fun createVariantRoute(from: p_2, result: (VariantResult) -> Unit): ChoiceVariantDialogLauncher
    /**
     * This has the same signature as the multi-line createProductRoute in the other providers.
     */
    fun createProductRoute(from: p_2, result: (ProductWishlistStatus) -> Unit): AddProductToWishlistLauncher
}
