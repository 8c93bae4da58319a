/*
 * Gives the application a lifecycle that reaches CREATED when its first activity is created. It
 * gets this by registering activity callbacks on the application context.
 */
package app.capture

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class ActivityLifecycleOwner(context: Context) : LifecycleOwner {

    lateinit var registry: LifecycleRegistry

    /**
     * Set after the first ON_CREATE is forwarded, so later activity creations leave the registry
     * unchanged.
     */
    var created = false

    init {
        val screens = object : ActivityLifecycleListener() {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                if (!created) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
                    created = true
                }
            }
        }
        context.applicationContext?.let {
            (it as Application).registerActivityLifecycleCallbacks(screens)
        }
        registry = LifecycleRegistry(this)
    }

    override val lifecycle: Lifecycle get() = registry
}
