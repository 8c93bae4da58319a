package app.router

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.navigation.LauncherNavigator
import com.tortevio.authentication.model.User
import routing.CoreRouter

/**
 * The app router as the scan & go activity uses it: its nav host's routes, and a sign-in launched
 * from the activity whose result (null when cancelled) reaches onSignIn.
 */
interface Router : CoreRouter {
    fun openSignIn(from: AppCompatActivity, onSignIn: (User?) -> Unit): LauncherNavigator
    fun constructSignInRoute(from: Fragment, onSignIn: (User?) -> Unit): LauncherNavigator
}
