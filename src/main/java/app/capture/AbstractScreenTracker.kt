/*
 * Turns fragment, activity and lifecycle callbacks into screen-view events. Each callback wraps a
 * path source in an ActivityEventFactory or ScreenEventFactory and pairs it with a
 * ScreenNameProvider. It hands both to trackScreen, which resolves the screen name from the
 * window's content view, writes it into the shared pageState and sends the event through the
 * tracker's sink. trackScreen casts this to ScreenViewTracker once a name is found, so a subclass
 * that is not one fails there with ClassCastException.
 */
package app.capture

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.solraren.android.internal.features.initialize.SolrarenModule

abstract class AbstractScreenTracker(
    val factory: PathGenerator,
    val logger: Logs.Logger,
    val pageState: StateHolder
): ActivityTracker {

    companion object {
        /**
         * The shared empty array passed as customVars by every callback except onPermissionResult.
         */
        val EMPTY_ITEMS = emptyArray<Tags.ExcludedView>()
    }

    /**
     * Each name finder copies this value when it is constructed, so a later change does not reach
     * a finder already built. trackScreen sets it back to false at the end of every call.
     */
    var reported = false

    /**
     * nameFinder gets the activity's content FrameLayout and returns the screen name or null. A
     * null result skips the state update, the event and the debug log. The screenName argument
     * becomes the referrer, not the event's name.
     */
    fun trackScreen(
        activity: Activity,
        nameFinder: ((ViewGroup) -> String?),
        nameProvider: ScreenNameProvider,
        time: Long,
        screenName: String,
        customVars: Array<Tags.ExcludedView>
    ) {
        val window = activity.window
        // An activity without a window only logs a warning; pageState and the sink are left
        // untouched.
        if (window == null) {
            val name = activity.javaClass.simpleName
            this.logger.warnFormat("[OnScreenChanged]: Was called for activity: [%s]  but the activity did not have a Window", name)
        } else {
            val windowContent = window.findViewById<FrameLayout>(android.R.id.content)
            val screen = nameFinder(windowContent)
            if (screen != null) {
                pageState.screenName = screen
                pageState.referrer = screenName
                pageState.customVars = customVars
                // Clamps the Long time into Int range instead of letting it wrap. For example,
                // 3_000_000_000 becomes 2147483647 rather than a negative number.
                val safe = time.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
                // The concrete tracker owns the event factory and the event pipeline
                val tracker = this as ScreenViewTracker
                // The cast assumes the factory returns a ScreenViewEvent.Builder for this
                // argument; any other builder type throws ClassCastException.
                val event = tracker.eventsFactory.newBuilder(4) as ScreenViewEvent.Builder
                event.time = safe
                event.screenName = screen
                event.customVars = customVars
                // The previous lastEvent is kept before it is replaced, so the count read below
                // comes from the previous screen view.
                val previousEvent = tracker.extras.lastEvent
                tracker.extras.lastEvent = event
                val sCreenViewsEndBlockFtValue = FeatureFlags.isFeatureEnabled(SolrarenModule.b, "endofscreenview_event")
                // The new event's start time is stored under SCREEN_TIMESTAMP before either event
                // reaches the sink.
                tracker.extras.extras[Preferences.EventKey.SCREEN_TIMESTAMP] = event.startTime
                // An end block is sent only when the feature is on and the replaced event exists
                // with a nonzero count. It is accepted before the new screen view, so the sink
                // sees the end of the old screen first.
                if (sCreenViewsEndBlockFtValue && previousEvent != null && previousEvent.count != 0) {
                    val endBlock = tracker.eventsFactory.newBuilder(24)
                    tracker.extras.sink.accept(endBlock)
                }
                tracker.extras.sink.accept(event)
                this.logger.debug(nameProvider.get())
            }
        }
        // Runs on every path, including the no-window and no-name cases.
        reported = false
    }

    override fun onFragmentVisible(
        activity: Activity,
        fragment: Fragment,
        time: Long
    ) {
        val callback = ViewGroupCallback(activity, fragment, factory)
        // The fragment path is the name source, and the referrer passed on is the empty string.
        val disposeFn = ActivityEventFactory(reported, pageState.screenName, callback)
        val nameProvider = ScreenNameProvider(activity, fragment,null)
        trackScreen(activity, disposeFn, nameProvider, time, "", EMPTY_ITEMS)
    }

    override fun onScreenEvent(
        activity: Activity,
        screenName: String,
        time: Long
    ) {
        trackScreen(
            activity,
            ActivityEventFactory(reported, pageState.screenName, ActivityScreenSource(activity, screenName, factory)),
            ScreenNameProvider(activity, null, screenName),
            time,
            screenName,
            EMPTY_ITEMS
        )
    }

    override fun onActivityNamed(
        activity: Activity,
        screenName: String
    ) {
        val callback = ActivityScreenSource(activity, screenName, factory)
        // This local shadows the factory property, which the line above has already read for the
        // path source.
        val factory = ActivityEventFactory(reported, pageState.screenName, callback)
        val nameProvider = ScreenNameProvider(activity)
        // This callback has no time parameter and passes a fixed time of 1.
        trackScreen(activity, factory, nameProvider, 1, screenName, EMPTY_ITEMS)
    }

    override fun onActivityStopped(
        activity: Activity,
        time: Long
    ) {
        // TimedEventFactory supplies the path here, with an empty referrer.
        trackScreen(activity, ActivityEventFactory(reported, pageState.screenName, TimedEventFactory(activity, factory)), ScreenNameProvider(activity), time, "", EMPTY_ITEMS)
    }

    override fun onPermissionResult(
        activity: Activity,
        screenName: String,
        customVars: Array<Tags.ExcludedView>,
        time: Long
    ) {
        val callback = ActivityScreenSource(activity, screenName, factory)
        // This is the only callback that uses ScreenEventFactory and forwards the caller's
        // customVars instead of EMPTY_ITEMS.
        val fs = ScreenEventFactory(reported, pageState.screenName, callback)
        trackScreen(activity, fs, ScreenNameProvider(activity, null, screenName), time, screenName, customVars)
    }

}
