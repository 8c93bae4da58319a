/*
 * Declares a single factory that builds a sign-in navigator and reports a nullable User.
 */
package app.navigation.route

import androidx.fragment.app.Fragment
import app.navigation.LauncherNavigator
import com.tortevio.authentication.model.User

internal interface SignInRouteProvider {
    fun constructSignInRoute(from: Fragment, onSignIn: (User?) -> Unit): LauncherNavigator
}
