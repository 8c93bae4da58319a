/*
 * Detaches the tracker as a scroll listener, cancels its pending updateRunnable and clears
 * pendingAction, leaving no deferred work behind.
 */
package app.capture

import androidx.recyclerview.widget.RecyclerView

internal class ScrollCallbackReset(
    val state: ViewVisibilityTracker
) : ((RecyclerView) -> Unit) {

    override fun invoke(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(state)
        recyclerView.removeCallbacks(state.updateRunnable)
        state.pendingAction = null
    }
}
