/*
 * For one RecyclerView pass, reports each pending position that is now fully visible and marks it
 * tracked. It then either resets the scroll callback when nothing is left pending, or schedules a
 * WithRecyclerViewAction for the lowest position still pending.
 */
package app.capture

import androidx.recyclerview.widget.RecyclerView

class VisibleItemsCollector(
    private val state: ViewVisibilityTracker
) : (RecyclerView) -> Unit {

    override fun invoke(recyclerView: RecyclerView) {
        var shouldFire = false

        // Check which newly visible items are now fully visible
        for (itemPos in state.visiblePositions.filter { position: Int -> position !in state.trackedViews }.sorted()) {
            val hasView = state.hasViewForPosition(recyclerView, itemPos)
            val fullyVisible = state.isPositionFullyVisible(recyclerView, itemPos)
            if (hasView && fullyVisible) {
                // Only positions also in pendingPositions are reported; other fully visible
                // positions are passed over.
                if (itemPos in state.pendingPositions) {
                    state.listener(itemPos)
                    state.trackedViews.add(itemPos)
                    // If the pause state is set after a report, a CoverRunnable is stored and the
                    // method returns at once. The remaining positions and the scheduling below are
                    // skipped for this pass.
                    if (state.pauseStateGetter.pauseController.pauseState.get()) {
                        state.pendingAction = CoverRunnable(state)
                        return
                    }
                    // Set once at least one position has been reported in this pass, and passed on
                    // to the scheduled action.
                    shouldFire = true
                }
            }
        }

        // Collect still-pending items
        val pending: List<Int> = state.pendingPositions.filter { pos -> pos !in state.trackedViews }.sorted()
        if (pending.isEmpty()) {
            state.withRecyclerView(ScrollCallbackReset(state))
            return
        }

        // Schedule next position with shouldFire flag
        state.withRecyclerView(WithRecyclerViewAction(pending.first(), state, shouldFire))
    }
}
