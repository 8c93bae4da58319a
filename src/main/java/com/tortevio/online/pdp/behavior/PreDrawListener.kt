/*
 * Schedules, on the first pre-draw pass, a delayed initial sync of the floating cart with the
 * inline cart's visibility, stored in the behavior so a scroll can cancel it.
 */
package com.tortevio.online.pdp.behavior

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView

class PreDrawListener internal constructor(
    private val scrollView: NestedScrollView,
    private val behavior: StickyAddToCardBehavior,
    private val floatingCartView: View,
    private val fixedCartView: View
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        scrollView.viewTreeObserver.removeOnPreDrawListener(this)
        behavior.pendingTask = Runnable {
            behavior.animateFloatingCart(scrollView, floatingCartView, fixedCartView, 0)
            // The 1px scroll fires the scroll listener for a further check.
            scrollView.smoothScrollBy(0, 1, 50)
        }
        scrollView.postDelayed(behavior.pendingTask, 600)
        return true
    }
}
