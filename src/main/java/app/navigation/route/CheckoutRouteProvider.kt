/*
 * Declares the route factories a checkout screen uses. Each takes the Fragment the route is opened
 * from, and only the sign-in factory also takes a callback.
 */
package app.navigation.route

import androidx.fragment.app.Fragment
import app.navigation.ActivityNavigator
import app.dialogs.OpeningHoursLauncher
import app.navigation.LauncherNavigator
import app.route.OrderOnlineRoute
import app.route.StoreLocatorRoute
import com.tortevio.authentication.model.User
import com.tortevio.core.route.dialog.PopupComponentDialogRoute

internal interface CheckoutRouteProvider {
    fun createCheckoutRoute(from: Fragment, isFull: Boolean): PopupComponentDialogRoute
    fun createOrdersRoute(from: Fragment): ActivityNavigator
    fun createProfileRoute(from: Fragment): OrderOnlineRoute
    /**
     * The callback takes a nullable User, so it must handle null.
     */
    fun constructSignInRoute(from: Fragment, onSignIn: (User?) -> Unit): LauncherNavigator
    fun createHomeRoute(from: Fragment): StoreLocatorRoute
    fun createWishlistRoute(from: Fragment): OpeningHoursLauncher
}
