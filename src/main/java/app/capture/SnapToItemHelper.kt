/*
 * Picks the adapter position where a RecyclerView fling should settle, and the offset that centers
 * that item. The fling's travel is simulated with the base class's gravityScroller. That travel is
 * divided by the average size of the attached children to get an item count, which is added to the
 * current snap view's position. The per-axis OrientationHelpers are cached in fields and rebuilt
 * whenever the layout manager they were made for differs from the one passed in.
 */
package app.capture

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.RecyclerView.SmoothScroller.ScrollVectorProvider
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

internal open class SnapToItemHelper : SnapHelperBase() {

    /**
     * Each cached helper is tied to one layout manager and is replaced when a different instance
     * is passed in, compared by identity.
     */
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    final override fun findTargetSnapPosition(layoutManager: LayoutManager, velocityX: Int, velocityY: Int): Int {
        // Without a scroll vector the direction of the last item is unknown, so no target can be
        // chosen.
        val vectorProvider = layoutManager as? ScrollVectorProvider ?: return RecyclerView.NO_POSITION
        val itemCount = layoutManager.itemCount
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION
        }
        val currentView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        val currentPosition = layoutManager.getPosition(currentView)

        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION
        }

        // Direction toward the last item; a negative sign means higher positions lie in the
        // negative scroll direction, as in a reversed layout.
        val vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1) ?: return RecyclerView.NO_POSITION

        var horizontalDelta = 0
        if (layoutManager.canScrollHorizontally()) {
            val helper = horizontalHelper.let {
                if (it == null || it.layoutManager !== layoutManager) {
                    OrientationHelper.createHorizontalHelper(layoutManager).also {
                        horizontalHelper = it
                    }
                } else it
            }
            horizontalDelta = estimateSnapDistance(layoutManager, helper!!, velocityX, 0)
            // Negated so the delta counts positions toward the last item rather than along the raw
            // scroll axis.
            if (vectorForEnd.x < 0) {
                horizontalDelta = -horizontalDelta
            }
        }

        var verticalDelta = 0
        if (layoutManager.canScrollVertically()) {
            val helper = verticalHelper.let {
                if (it == null || it.layoutManager !== layoutManager) {
                    OrientationHelper.createVerticalHelper(layoutManager).also {
                        verticalHelper = it
                    }
                } else it
            }
            verticalDelta = estimateSnapDistance(layoutManager, helper!!, 0, velocityY)
            if (vectorForEnd.y < 0) {
                verticalDelta = -verticalDelta
            }
        }

        // If both axes scroll, the vertical estimate wins; a zero delta means the fling is too
        // weak to move past the current item.
        val delta = if (layoutManager.canScrollVertically()) verticalDelta else horizontalDelta
        if (delta == 0) {
            return RecyclerView.NO_POSITION
        }

        // Clamped to the valid range: with current 5, delta 3 and itemCount 7 the sum is 8, which
        // is returned as 6; a negative sum becomes 0.
        val targetPosition = currentPosition + delta
        val resolved = if (targetPosition >= 0) targetPosition else 0
        return if (resolved >= itemCount) itemCount - 1 else resolved
    }

    /**
     * Returns the x and y pixels to scroll so the target's center meets the container's center
     * after padding. For example, start 100, width 50, startAfterPadding 0 and totalSpace 400 give
     * 100 + 25 - 200 = -75. An axis that can't scroll gets 0.
     */
    final override fun calculateDistanceToFinalSnap(layoutManager: LayoutManager, targetView: View): IntArray {
        val result = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val helper = horizontalHelper.let {
                if (it == null || it.layoutManager !== layoutManager) {
                    OrientationHelper.createHorizontalHelper(layoutManager).also {
                        horizontalHelper = it
                    }
                } else it
            }!!
            // Offset between the child's center and the center of the container
            result[0] = helper.getDecoratedStart(targetView) + helper.getDecoratedMeasurement(targetView) / 2 -
                (helper.startAfterPadding + helper.totalSpace / 2)
        } else {
            result[0] = 0
        }

        if (layoutManager.canScrollVertically()) {
            val helper = verticalHelper.let {
                if (it == null || it.layoutManager !== layoutManager) {
                    OrientationHelper.createVerticalHelper(layoutManager).also {
                        verticalHelper = it
                    }
                } else it
            }!!
            result[1] = helper.getDecoratedStart(targetView) + helper.getDecoratedMeasurement(targetView) / 2 -
                (helper.startAfterPadding + helper.totalSpace / 2)
        } else {
            result[1] = 0
        }
        return result
    }

    public override fun findSnapView(layoutManager: LayoutManager): View? {
        throw NullPointerException()
    }

    fun estimateSnapDistance(layoutManager: LayoutManager, helper: OrientationHelper, velocityX: Int, velocityY: Int): Int {
        // Flings from the origin with unbounded limits, so finalX and finalY give the raw travel
        // for the given velocity.
        val scroller = gravityScroller!!
        scroller.fling(0, 0, velocityX, velocityY, Int.MIN_VALUE, Int.MAX_VALUE, Int.MIN_VALUE, Int.MAX_VALUE)

        val finalScrollCoords = intArrayOf(gravityScroller!!.finalX, gravityScroller!!.finalY)
        val childCount = layoutManager.childCount
        // Stays at 1 pixel per item when no children are attached or when they span zero pixels.
        var averageSize = 1.0f
        if (childCount != 0) {
            var firstChild: View? = null
            var lastChild: View? = null
            var firstPosition = Int.MAX_VALUE
            var lastPosition = Int.MIN_VALUE

            // Finds the lowest and highest adapter positions among the attached children, skipping
            // views that have no position.
            for (i in 0 until childCount) {
                val child = layoutManager.getChildAt(i)!!
                val position = layoutManager.getPosition(child)
                if (position == RecyclerView.NO_POSITION) continue

                if (position < firstPosition) {
                    firstPosition = position
                    firstChild = child
                }
                if (position > lastPosition) {
                    lastPosition = position
                    lastChild = child
                }
            }

            if (firstChild != null && lastChild != null) {
                val start = min(helper.getDecoratedStart(firstChild), helper.getDecoratedStart(lastChild))
                val end = max(helper.getDecoratedEnd(firstChild), helper.getDecoratedEnd(lastChild))
                val distance = end - start
                if (distance != 0) {
                    // For example, positions 3 to 7 spanning 0 to 500 px give 500 / 5 = 100 px per
                    // item.
                    averageSize = (distance * 1.0f) / (lastPosition - firstPosition + 1)
                }
            }
        }

        if (averageSize <= 0.0f) {
            return 0
        }

        // Uses whichever axis travelled further; callers pass zero velocity on the other axis.
        val scrollDelta = if (Math.abs(finalScrollCoords[0]) > Math.abs(finalScrollCoords[1])) {
            finalScrollCoords[0]
        } else {
            finalScrollCoords[1]
        }

        // For example, 260 px / 100 px = 2.6, which rounds to 3 items.
        return (scrollDelta / averageSize).roundToInt()
    }
}
