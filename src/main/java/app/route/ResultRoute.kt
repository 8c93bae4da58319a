/*
 * Adds nothing over LauncherNavigator beyond a separate type for a launcher and intent pair.
 */
package app.route

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.navigation.LauncherNavigator

class ResultRoute(launcher: ActivityResultLauncher<Intent>, intent: Intent) : LauncherNavigator(launcher, intent)
