/*
 * Adds nothing to LauncherNavigator; it only gives this launcher and intent pair a distinct type.
 */
package app.route

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.navigation.LauncherNavigator

class LauncherRoute(launcher: ActivityResultLauncher<Intent>, intent: Intent) : LauncherNavigator(launcher, intent)
