/*
 * Starts one activity class from a context that is held weakly.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

open class ActivityNavigator(
    context: Context,
    clazz: Class<out AppCompatActivity>
) {
    protected val intent = Intent(context, clazz)
    protected val contextRef = WeakReference(context)

    open fun start() {
        // Does nothing once the context has been garbage collected, so start() fails silently.
        contextRef.get()?.also {
            it.startActivity(intent)
        }
    }
}
