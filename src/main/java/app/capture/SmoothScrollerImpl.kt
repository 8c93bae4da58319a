/*
 * Smooth scroller that, once the target view appears, moves by the holder's snap distance rather
 * than the default alignment, timed by the longer axis.
 */
package app.capture

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

internal class SmoothScrollerImpl(context: Context?, private val holder: ScrollHolder) : LinearSmoothScroller(context) {
    override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
        val recyclerView = holder.recyclerView ?: return
        val layoutManager = recyclerView.layoutManager ?: return

        // A missing recycler view, layout manager or snap offset leaves the action unchanged.
        val offsets = holder.calculateDistanceToFinalSnap(layoutManager, targetView) ?: return // {dx, dy}

        val dx = offsets[0]
        val dy = offsets[1]

        // Convert the pixel distance into a duration
        val dist = Math.max(Math.abs(dx), Math.abs(dy))
        // For dx -300 and dy 40, dist is 300, so the time depends only on the larger movement.
        val time = calculateTimeForDeceleration(dist)

        // A time of zero, as for zero distance, leaves the action as it was.
        if (time > 0) {
            action.update(dx, dy, time, mDecelerateInterpolator)
        }
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // 100 ms per inch
        return 100f / displayMetrics.densityDpi
    }
}
