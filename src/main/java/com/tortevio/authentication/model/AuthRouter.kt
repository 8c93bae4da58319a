package com.tortevio.authentication.model

import androidx.fragment.app.Fragment
import app.navigation.LauncherNavigator

interface AuthRouter {

    /**
     * Builds a navigator that starts sign-in from the given Fragment and passes the signed-in User to
     * onSignIn.
     */
    fun constructSignInRoute(from: Fragment, onSignIn: (User?) -> Unit): LauncherNavigator
}
