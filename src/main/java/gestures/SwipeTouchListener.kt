/*
 * Turns fling gestures on a view into left or right callbacks by feeding every touch event to a
 * GestureDetector.
 */
package gestures

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Reports horizontal swipes on a view; the touch is not consumed, so the view keeps its own
 * handling.
 */
class SwipeTouchListener(
    private val onSwipeLeft: () -> Unit,
    private val onSwipeRight: () -> Unit,
    context: Context,
) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // With no starting event there is nothing to measure, so the fling is ignored. A
            // negative diffX means the finger moved left.
            val diffX = e2.x - (e1?.x ?: return false)
            // A fling counts only when it is more horizontal than vertical, covers at least 100 px
            // in x, and reaches at least 100 px/s in x. For example, a 150 px move with 40 px
            // vertical drift at 300 px/s swipes, while an 80 px move does not.
            if (abs(diffX) < abs(e2.y - e1.y) || abs(diffX) < SWIPE_THRESHOLD || abs(velocityX) < SWIPE_VELOCITY_THRESHOLD) return false
            if (diffX < 0) onSwipeLeft() else onSwipeRight()
            return true
        }
    })

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return false
    }

    private companion object {
        const val SWIPE_THRESHOLD = 100
        const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
