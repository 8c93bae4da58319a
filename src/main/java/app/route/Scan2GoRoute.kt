/*
 * Opens the activity given as clazz with a Scan2GoRouteParameter in the "PARAMETER" extra; launch
 * is the only usable path, since the overridden start always throws.
 */
package app.route

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.navigation.ActivityNavigator
import com.tortevio.core.route.activity.Scan2GoRouteParameter

class Scan2GoRoute(context: Context, clazz: Class<out AppCompatActivity>) : ActivityNavigator(context, clazz) {

    override fun start() {
        throw UnsupportedOperationException("StoreLocator need parameter - Use `launch(parameter: StoreLocatorRouteParameter)`")
    }


    fun launch(parameter: Scan2GoRouteParameter) {
        // If contextRef yields null, launch returns without starting anything or reporting an
        // error.
        this.contextRef.get()?.apply {
            val screenIntent = intent

            screenIntent.putExtra("PARAMETER", parameter)

            startActivity(screenIntent)
        }
    }
}
