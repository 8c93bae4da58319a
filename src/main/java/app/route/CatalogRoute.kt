/*
 * Starts the activity given as clazz only through launch, which attaches a CatalogParameter to the
 * intent under the "PARAMETER" key and starts it from the held context.
 */
package app.route

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.navigation.ActivityNavigator
import com.tortevio.core.route.activity.CatalogParameter

class CatalogRoute(context: Context, clazz: Class<out AppCompatActivity>) : ActivityNavigator(context, clazz) {

    /**
     * Always throws, so the inherited argument-free start can never open this screen without its
     * parameter.
     */
    override fun start() {
        throw UnsupportedOperationException("StoreLocator need parameter - Use `launch(parameter: StoreLocatorRouteParameter)`")
    }

    fun launch(parameter: CatalogParameter) {
        // If contextRef yields null, launch quietly does nothing: it raises no error and starts no
        // screen.
        this.contextRef.get()?.apply {
            val screenIntent = intent

            screenIntent.putExtra("PARAMETER", parameter)

            startActivity(screenIntent)
        }
    }
}
