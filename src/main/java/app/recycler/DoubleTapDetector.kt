/*
 * Passes a view's touch events through a gesture detector, so that a double tap runs the callback
 * and a confirmed single tap is forwarded as a normal click.
 */
package app.recycler

import android.content.Context
import android.view.GestureDetector.OnDoubleTapListener
import android.view.GestureDetector.OnGestureListener
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat

class DoubleTapDetector(context: Context,
                        private val target: View,
                        private val onDoubleTapEvent: () -> Unit
) : OnGestureListener, OnDoubleTapListener {

    private val gestureDetector: GestureDetectorCompat = GestureDetectorCompat(context, this)

    init {
        gestureDetector.setOnDoubleTapListener(this)
        // This replaces any touch listener already set on the target, and the detector's result
        // decides whether the event is consumed.
        target.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
    }

    override fun onDoubleTap(event: MotionEvent): Boolean {
        onDoubleTapEvent()
        return true
    }

    override fun onDoubleTapEvent(event: MotionEvent): Boolean = true

    /**
     * Returning true on down keeps the rest of the gesture's events coming to the detector.
     */
    override fun onDown(event: MotionEvent): Boolean = true

    override fun onSingleTapUp(event: MotionEvent): Boolean = true

    override fun onFling(event1: MotionEvent?, event2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = true

    override fun onShowPress(event: MotionEvent) {
    }

    override fun onScroll(event1: MotionEvent?, event2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = true

    override fun onLongPress(event: MotionEvent) {
    }

    /**
     * The detector calls this only after ruling out a second tap, so neither tap of a double tap
     * triggers performClick.
     */
    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        target.performClick()
        return true
    }
}
