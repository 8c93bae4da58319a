/*
 * Builds a navigator to sign-in from a fragment, calling back with the signed-in user or null.
 */
package com.tortevio.voucher

import androidx.fragment.app.Fragment
import com.tortevio.authentication.model.User
import app.navigation.LauncherNavigator

interface SignInRouteFactory {
    fun constructSignInRoute(from: Fragment, onSignIn: (User?) -> Unit): LauncherNavigator
}
