/*
 * Scrolls the RecyclerView to the top, lists the positions to visit up to targetPosition, and
 * configures the walker with the view, those positions and a cover callback before starting it
 * with ScrollToRequiredItems.
 */
package app.capture

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

internal fun scrollToPositionCoroutine(
    recyclerView: RecyclerView,
    useCase: RecyclerViewCapture,
    targetPosition: Int,
    coverFunction: RecyclerViewCapture.RecyclerViewScrollListener,
    screenName: String
) {
    recyclerView.scrollToPosition(0)

    val walker = useCase.walker

    val mapCover = recyclerView.layoutManager

    // Throws IllegalStateException when no layout manager is set.
    check(mapCover != null) {
        "RecyclerView should have a LayoutManager"
    }

    // A negative targetPosition gives an empty list.
    val visiblePositions = when (mapCover) {
        is GridLayoutManager -> {
            val range = 0..targetPosition
            // Keeps every spanCount-th position: spanCount 3 and target 7 give 0, 3, 6.
            val visiblePositionsGrid = range step mapCover.spanCount
            visiblePositionsGrid.toList()
        }
        else -> {
            val range = 0..targetPosition
            val visiblePositionsLinear = range
            visiblePositionsLinear.toList()
        }
    }

    // The total passed is targetPosition + 1, the size of 0..targetPosition, so target 7 reports
    // 8.
    val cover: (Int) -> Unit = { item ->
        coverFunction.onScrolled(
            recyclerView,
            screenName,
            item,
            targetPosition + 1
        )
    }

    // Held weakly so the walker does not keep the RecyclerView from being collected.
    walker.recyclerViewRef = WeakReference(recyclerView)
    walker.requiredItems = visiblePositions
    walker.coverFunction = cover
    walker.withRecyclerView(ScrollToRequiredItems(walker, visiblePositions))
}
