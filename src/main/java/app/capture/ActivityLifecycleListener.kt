/*
 * Implements the activity lifecycle callbacks with six final empty handlers, so subclasses must
 * implement onActivityCreated and cannot override the others.
 */
package app.capture

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {

    /**
     * Because these overrides are final, pause, start, stop, resume, save and destroy events are
     * always ignored.
     */
    final override fun onActivityPaused(activity: Activity) {}

    final override fun onActivityStarted(activity: Activity) {}

    final override fun onActivityDestroyed(activity: Activity) {}

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    final override fun onActivityStopped(activity: Activity) {}

    final override fun onActivityResumed(activity: Activity) {}
}
