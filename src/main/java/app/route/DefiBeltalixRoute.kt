/*
 * Starts the given activity with a DefiBeltalixRouteParameter attached under the "PARAMETER" extra
 * key; the target screen must read it back with the same key and type.
 */
package app.route

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.navigation.ActivityNavigator
import com.tortevio.core.route.activity.DefiBeltalixRouteParameter

class DefiBeltalixRoute(context: Context, clazz: Class<out AppCompatActivity>) : ActivityNavigator(context, clazz) {

    /**
     * Always throws; callers must use launch with a DefiBeltalixRouteParameter.
     */
    override fun start() {
        throw UnsupportedOperationException("DefiBeltalixRoute need parameter - Use `launch(parameter: DefiBeltalixRouteParameter)`")
    }

    fun launch(parameter: DefiBeltalixRouteParameter) {
        // A null from contextRef makes launch a silent no-op, with no error and no screen started.
        this.contextRef.get()?.apply {
            val screenIntent = intent

            screenIntent.putExtra("PARAMETER", parameter)

            startActivity(screenIntent)
        }
    }
}
