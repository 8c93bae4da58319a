/*
 * Base for navigators that fire a fixed intent through an activity result launcher.
 */
package app.navigation

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

abstract class LauncherNavigator(
    protected open val launcher: ActivityResultLauncher<Intent>,
    protected open val intent: Intent
) {
    open fun launch() {
        launcher.launch(intent)
    }
}
