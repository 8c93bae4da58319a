/*
 * A deferred action that replays a stored scroll to the tracker's scrollHandler. It then writes
 * sessionTime into deltaX and retryDelay into deltaY and resets lastEventTime to 0.
 */
package app.capture

import android.view.View

class ViewStateUpdater(
    private val view: ViewEventTracker<View>,
    private val scrollX: Int,
    private val scrollY: Int,
    private val timestampMs: Long,
    private val sessionTime: Int,
    private val retryDelay: Int
) : () -> Unit {
    override fun invoke() {
        view.scrollHandler.invoke(scrollX, scrollY, timestampMs)
        view.deltaX = sessionTime
        view.deltaY = retryDelay
        view.lastEventTime = 0L
    }
}
