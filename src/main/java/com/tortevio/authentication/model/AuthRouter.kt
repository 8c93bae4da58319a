package com.tortevio.authentication.model

import androidx.fragment.app.p_2
import app.navigation.LauncherNavigator

interface AuthRouter {

    /**
     * Builds a navigator that starts sign-in from the given p_2 and passes the signed-in User to
     * onSignIn.
     */
    fun constructSignInRoute(from: p_2, onSignIn: (User) -> Unit): LauncherNavigator
}
