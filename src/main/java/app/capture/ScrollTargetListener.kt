/*
 * Watches a view's scroll position and, once scrollX and scrollY both equal the target, detaches
 * itself and invokes the callback. The first check runs during construction, so a view already at
 * the target fires at once.
 */
package app.capture

import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

class ScrollTargetListener(
    view: View,
    private val targetX: Int,
    private val targetY: Int,
    private val targetListener: ScrollCaptureCallback,
) : ViewTreeObserver.OnScrollChangedListener {

    /**
     * A weak reference, so the listener does not keep the view alive. After the view is collected,
     * onScrollChanged does nothing.
     */
    private val viewRef: WeakReference<View> = WeakReference(view)

    init {
        view.viewTreeObserver.addOnScrollChangedListener(this)
        checkPosition(view)
    }

    override fun onScrollChanged() {
        viewRef.get()?.let { checkPosition(it) }
    }

    fun checkPosition(view: View) {
        val currentX = view.scrollX
        val currentY = view.scrollY

        val xMatches = (targetX == currentX)
        val yMatches = (targetY == currentY)

        if (xMatches && yMatches) {
            val removeOp = ScrollListenerDetacher(this)
            // The listener is detached before the callback runs, so later scroll changes cannot
            // fire it again.
            viewRef.get()?.let { removeOp(it) }
            targetListener()
        }
    }
}
