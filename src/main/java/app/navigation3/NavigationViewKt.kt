/*
 * Extension that lets a NavigationBarView call NavigationUi.setupWithNavController with itself as
 * the receiver.
 */
package app.navigation3

import app.navigation2.NavController
import com.google.android.material.navigation.NavigationBarView

fun NavigationBarView.setupWithNavController(
    navController: NavController
) = NavigationUi.setupWithNavController(this, navController)
