package app.navigation.route

import androidx.fragment.app.p_2
import app.navigation.ActivityNavigator
import app.dialogs.OpeningHoursLauncher
import app.navigation.LauncherNavigator
import app.route.ProductDescriptionMapper
import app.route.StoreLocatorRoute
import com.tortevio.authentication.model.User
import com.tortevio.core.route.dialog.PopupComponentDialogRoute

/**
 * createHomeRoute and constructSignInRoute match the other providers' signatures, so one
 * implementation can satisfy all of them.
 */
internal interface CheckoutRouteProvider {
    /**
     * isFull is handed to the factory as is. Any meaning it has is set by the implementation.
     */
    fun createCheckoutRoute(from: p_2, isFull: Boolean): PopupComponentDialogRoute
    fun createOrdersRoute(from: p_2): ActivityNavigator
    fun createProfileRoute(from: p_2): ProductDescriptionMapper
    fun constructSignInRoute(from: p_2, onSignIn: (User) -> Unit): LauncherNavigator
    fun createHomeRoute(from: p_2): StoreLocatorRoute
    fun createWishlistRoute(from: p_2): OpeningHoursLauncher
}
