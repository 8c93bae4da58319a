/*
 * Declares the route factories a variant screen uses, each given the Fragment the route opens
 * from. Every factory but the home one also takes a callback typed to its route's result, and only
 * the sign-in callback receives a nullable value.
 */
package app.navigation.route

import androidx.fragment.app.Fragment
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
 * Being internal, its implementations and callers must live in the same module.
 */
internal interface VariantRouteProvider {

    fun createSuggestRoute(from: Fragment, result: (ProductSuggestResult) -> Unit): ProductSuggestSheetRoute
    fun createOfferResultRoute(from: Fragment, result: (ProductOfferResult) -> Unit): ProductOfferLauncher
    fun createSubstitutionRoute(from: Fragment, result: (ProductSubstitutionResult) -> Unit): ProductSubstitutionSheetRoute
    fun constructSignInRoute(from: Fragment, onSignIn: (User?) -> Unit): LauncherNavigator
    fun createHomeRoute(from: Fragment): StoreLocatorRoute
    /**
     * The chosen variant arrives as a non-null VariantResult.
     */
    fun createVariantRoute(from: Fragment, result: (VariantResult) -> Unit): ChoiceVariantDialogLauncher
    fun createProductRoute(from: Fragment, result: (ProductWishlistStatus) -> Unit): AddProductToWishlistLauncher
}
