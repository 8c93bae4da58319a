package gesture

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Runs the debug action on a long press of the view, through a gesture detector on its touches.
 */
@SuppressLint("ClickableViewAccessibility")
class DebugGestureListener(context: Context, view: View, private val action: () -> Unit) :
    GestureDetector.SimpleOnGestureListener() {

    private val detector = GestureDetector(context, this)

    init {
        view.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    }

    override fun onLongPress(e: MotionEvent) {
        action()
    }
}
