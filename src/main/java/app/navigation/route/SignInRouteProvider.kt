package app.navigation.route

import androidx.fragment.app.p_2
import app.navigation.LauncherNavigator
import com.tortevio.authentication.model.User

/**
 * MainRouteProvider and the other route providers declare this exact method.
 */
internal interface SignInRouteProvider {
    fun constructSignInRoute(from: p_2, onSignIn: (User) -> Unit): LauncherNavigator
}
