/*
 * Launches the zoom page through an activity result launcher. The parameterless launch always
 * throws, so callers must use the overload, which puts a CatalogZoomPageParameter into the
 * PARAMETER extra.
 */
package com.tortevio.catalog.zoom

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.navigation.LauncherNavigator

class CatalogZoomPageRoute(launcher: ActivityResultLauncher<Intent>, intent: Intent) : LauncherNavigator(launcher, intent) {

    override fun launch() {
        throw UnsupportedOperationException("CatalogZoomPageRoute need parameter - Use `launch(parameter: CatalogZoomPageParameter)`")
    }

    fun launch(parameter: CatalogZoomPageParameter) = launcher.run {
        launch(intent.apply { putExtra("PARAMETER", parameter) })
    }
}
