/*
 * Adds nothing to LauncherNavigator; it only gives this launcher and intent pair its own type.
 */
package app.route

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.navigation.LauncherNavigator

class CatalogRouteWithResult(launcher: ActivityResultLauncher<Intent>, intent: Intent) : LauncherNavigator(launcher, intent)
