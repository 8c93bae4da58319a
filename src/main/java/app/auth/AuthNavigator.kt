/*
 * Declares how a caller, given a source Fragment, builds routes for account creation, sign-in with
 * a nullable User callback, and profile.
 */
package app.auth

import androidx.fragment.app.Fragment

import app.dialog.DialogLauncher

import app.navigation.LauncherNavigator

import app.route.OrderOnlineRoute

import com.tortevio.authentication.model.User

interface AuthNavigator {
    fun createAccountRoute(from: Fragment): DialogLauncher
    fun constructSignInRoute(from: Fragment, onSignIn: (User?) -> Unit): LauncherNavigator
    fun createProfileRoute(from: Fragment): OrderOnlineRoute
}
