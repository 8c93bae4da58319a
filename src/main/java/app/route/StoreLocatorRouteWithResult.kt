/*
 * Sends the given intent through an activity-result launcher with a StoreLocatorRouteParameter
 * under "PARAMETER", so the chosen result returns to that launcher's registered callback.
 */
package app.route

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.navigation.LauncherNavigator
import com.tortevio.core.route.activity.StoreLocatorRouteParameter

class StoreLocatorRouteWithResult(launcher: ActivityResultLauncher<Intent>, intent: Intent) : LauncherNavigator(launcher, intent) {

    /**
     * Always throws, which blocks the inherited argument-free launch from sending the intent
     * without a parameter.
     */
    override fun launch() {
        throw UnsupportedOperationException("StoreLocatorRouteWithResult need parameter - Use `launch(parameter: StoreLocatorRouteParameter)`")
    }

    fun launch(parameter: StoreLocatorRouteParameter) {
        val resultIntent = intent

        resultIntent.putExtra("PARAMETER", parameter)

        launcher.launch(resultIntent)
    }

}
