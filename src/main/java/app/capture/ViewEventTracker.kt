/*
 * Base for per-view trackers: it holds scroll position, delta and time state, a replaceable no-op
 * scroll handler, and a weak reference to the view.
 */
package app.capture

import android.view.View
import app.debounce.Debouncer
import java.lang.ref.WeakReference

abstract class ViewEventTracker<out V: View>(
    view: V,
    val debouncer: Debouncer,
): ScrollTrackable {
    var lastX = 0

    var lastY = 0

    var deltaX = 0

    var deltaY = 0

    var lastEventTime = 0L

    private val viewRef = WeakReference(view)
    override var scrollHandler: (deltaX: Int, deltaY: Int, timestamp: Long) -> Unit = {
        _, _, _ -> /* No-op default handler */
    }

    /**
     * Runs body with the view as receiver and returns null once the view has been
     * garbage-collected.
     */
    fun <T> withView(body: V.() -> T?): T? {
        return viewRef.get()?.body()
    }
}
