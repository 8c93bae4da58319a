/*
 * Reacts to an activity becoming current for the screen monitoring service. Each call first marks
 * two storage keys. It then either cancels a scheduled hide callback on the handler or clears the
 * pending hide state, and records the activity on the service. With a non-null activity it drains
 * queued screens through the dispatcher's scoped handler, attaches the glass pane and status
 * tracker, and attaches the auto tracker when it is enabled.
 */
package app.capture

import android.app.Activity
import androidx.core.util.Consumer

internal class ActivityResumeListener(private val service: ScreenMonitoringService) :
    Consumer<Activity?> {
    override fun accept(activity: Activity?) {
        service.storage.editor.mark("is_hide_event_pending")
        service.storage.editor.mark("scheduled_app_hide_event")
        // A held hide runnable is removed from the handler; only when none is held does the
        // service clear its pending hide instead.
        service.hideRunnable?.let {
            service.logger.mark("canceling hide event event")
            service.handler.removeCallbacks(it)
        } ?: run {
            service.clearPendingHide()
        }
        service.currentActivity = activity
        when {
            activity != null -> {
                // replay screens queued while no activity was available
                val dispatcher = service.eventDispatcher
                val queue = service.pendingScreens.queue
                val dispatcherActivity = dispatcher.activityHolder.currentActivity()
                // Replay uses the dispatcher's own activity, not the resumed one; when the
                // dispatcher has none, the queue is left intact for a later resume.
                if (dispatcherActivity != null) {
                    while (true) {
                        val pending = queue.poll() ?: break
                        dispatcher.scopedHandler.handleScreen(
                            dispatcherActivity,
                            pending.screenName,
                            pending.properties,
                            1L
                        )
                    }
                }
                service.glassPane.attach(activity)
                service.statusTracker.track(activity)

                if (service.legacyComponentsHolder.autoTracking?.isEnabled == true) {
                    // The unwrap relies on currentActivity having just been set to this non-null
                    // activity.
                    val current = service.currentActivity!!
                    service.serviceLocator.tracker
                        .forActivity(current)
                        .attach(current, service.eventDispatcher.scopedHandler)
                }
            }
            else -> service.logger.mark("[onActivityResumed]: the activity was null when trying to call #attachTo on ScreenMonitoringService")
        }
    }
}
