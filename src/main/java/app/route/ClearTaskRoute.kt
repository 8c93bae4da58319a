/*
 * Starts the given activity as the root of a fresh task and discards the activities already in
 * that task, so Back does not return to them.
 */
package app.route

import android.content.Context
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import androidx.appcompat.app.AppCompatActivity
import app.navigation.ActivityNavigator

class ClearTaskRoute(context: Context, clazz: Class<out AppCompatActivity>) : ActivityNavigator(context, clazz) {
    override fun start() {
        this.contextRef.get()?.apply {
            val intent = intent
            // The assignment replaces any flags already set, and CLEAR_TASK takes effect only
            // together with NEW_TASK.
            intent.flags = (FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }
}
