/*
 * Checks whether the required adapter positions are among a RecyclerView's attached children, then
 * posts an action to the view: if all are present it collects visible items through the tracker,
 * otherwise it scrolls to the smallest required position. Each call registers the tracker as a
 * child attach listener and rebuilds its visible set from the current children.
 */
package app.capture

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class RecyclerRequiredItemsScroller(
    private val adapterState: ViewVisibilityTracker,
    private val requiredItems: List<Int>
) : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) {
        ensureItemsVisible(recyclerView)
    }

    companion object {
        private fun scrollToEarliest(recyclerView: RecyclerView, positions: List<Int>) {
            // min() throws on an empty list, but this runs only when some required position is
            // missing, so the list is non-empty.
            val earliestVisiblePosition = positions.min()
            recyclerView.scrollToPosition(earliestVisiblePosition)
        }

        private fun refreshAdapter(adapterState: ViewVisibilityTracker) {
            adapterState.withRecyclerView(VisibleItemsCollector(adapterState))
        }
    }

    private fun ensureItemsVisible(recyclerView: RecyclerView) {
        recyclerView.addOnChildAttachStateChangeListener(adapterState)
        // Children whose position lookup gives null are dropped; without a layout manager every
        // lookup is null.
        val visibleItems = recyclerView.children.mapNotNull(ViewPositionLookup(adapterState, recyclerView))
        adapterState.visiblePositions.clear()
        adapterState.capturedItems.clear()
        adapterState.visiblePositions.addAll(visibleItems)

        val containsAllVisibleItems = adapterState.visiblePositions.containsAll(requiredItems)

        val operation =
            if (containsAllVisibleItems) Runnable {
                refreshAdapter(adapterState)
            } else Runnable {
                // Not every required item is on screen: scroll to the smallest required position.
                scrollToEarliest(recyclerView, requiredItems)
            }

        recyclerView.post(operation)
    }

    private class ViewPositionLookup(
        private val adapterState: ViewVisibilityTracker,
        private val recyclerView: RecyclerView
    ) : (View) -> Int? {
        override fun invoke(v: View): Int? {
            return recyclerView.layoutManager?.getPosition(v)
        }
    }
}
