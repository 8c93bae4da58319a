/*
 * Sends the given intent through an activity-result launcher after attaching FilterActivityArgs
 * under "PARAMETER"; the result goes to the callback registered with that launcher.
 */
package app.route

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.navigation.LauncherNavigator
import com.tortevio.core.route.activity.FilterActivityArgs

class FilterRoute(launcher: ActivityResultLauncher<Intent>, intent: Intent) : LauncherNavigator(launcher, intent) {

    /**
     * Always throws, so the inherited argument-free launch can never send the intent without its
     * arguments.
     */
    override fun launch() {
        throw UnsupportedOperationException("FilterRoute need parameter - Use `launch(parameter: FilterActivityArgs)`")
    }

    fun launch(parameter: FilterActivityArgs) {
        val resultIntent = intent

        resultIntent.putExtra("PARAMETER", parameter)

        launcher.launch(resultIntent)
    }

}
