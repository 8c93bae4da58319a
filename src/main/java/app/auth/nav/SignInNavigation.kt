/*
 * Declares how a fragment gets navigators for signing in and out, whose callbacks receive the
 * signed-in user or a sign-out flag, and a sign-in screen route.
 */
package app.auth.nav

import androidx.fragment.app.Fragment
import app.navigation.LauncherNavigator
import app.route.OrderInStoreRoute
import com.tortevio.authentication.model.User

interface SignInNavigation {

    fun constructSignInRoute(
        from: Fragment,
        onSignIn: (User?) -> Unit
    ): LauncherNavigator

    fun constructSignInScreen(from: Fragment): OrderInStoreRoute

    fun constructSignOutRoute(from: Fragment, onSignOut: (Boolean) -> Unit): LauncherNavigator
}
