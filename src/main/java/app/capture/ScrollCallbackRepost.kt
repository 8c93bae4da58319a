/*
 * Cancels the tracker's pending updateRunnable on the RecyclerView and reposts it 10 ms later, so
 * rapid calls yield one update.
 */
package app.capture

import androidx.recyclerview.widget.RecyclerView

internal class ScrollCallbackRepost(
    val state: ViewVisibilityTracker
) : ((RecyclerView) -> Unit) {

    override fun invoke(recyclerView: RecyclerView) {
        recyclerView.removeCallbacks(state.updateRunnable)
        recyclerView.postDelayed(state.updateRunnable, 10)
    }
}
