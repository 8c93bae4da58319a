/*
 * Shows a floating add-to-cart bar while the inline add-to-cart view is out of sight, and slides
 * and fades it away once any part of the inline view is visible. Each change of the scroll view
 * installs a scroll listener and a one-shot pre-draw listener. Scrolling re-checks visibility with
 * a 300 ms animation, while the pre-draw path runs an instant check 600 ms later unless a scroll
 * cancels it first.
 */
package com.tortevio.online.pdp.behavior

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.tortevio.R

class StickyAddToCardBehavior(context: Context?, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<ConstraintLayout>(context, attrs) {
    /**
     * Last seen visibility of the inline cart; it starts false, so the first check animates only
     * if the inline cart is visible.
     */
    private var fixedCartVisible: Boolean = false
    internal var pendingTask: Runnable? = null

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: ConstraintLayout,
        dependency: View
    ): Boolean = dependency is NestedScrollView

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: ConstraintLayout,
        dependency: View
    ): Boolean {
        if (dependency is NestedScrollView) {
            // Throws if the layout has no add-to-cart view; the inline one comes first in the layout.
            val fixedCart = parent.findViewById<View>(R.id.addToCartView)!!
            addScrollChangeListener(dependency, child, fixedCart)
            addPreDrawListener(dependency, child, fixedCart)
            return true
        }
        return false
    }

    internal fun animateFloatingCart(
        nestedScrollView: NestedScrollView,
        floatingCartView: View,
        fixedCartView: View,
        duration: Long
    ) {
        val rect = Rect()
        nestedScrollView.getHitRect(rect)
        val localVisibleRect = fixedCartView.getLocalVisibleRect(rect)
        // An instant check with the inline cart hidden leaves the state unchanged and starts no
        // animation, so the bar is made opaque directly.
        if (duration == 0L && !localVisibleRect) {
            floatingCartView.alpha = 1.0f
        }
        if (localVisibleRect != fixedCartVisible) {
            fixedCartVisible = localVisibleRect
            floatingCartView.animate()
                .translationY(if (fixedCartVisible) 200.0F else 0.0F)
                .alpha(if (fixedCartVisible) 0.0F else 1.0F)
                .setDuration(duration)
                .start()
        }
    }

    private fun addPreDrawListener(
        nestedScrollView: NestedScrollView,
        floatingCartView: View,
        fixedCartView: View
    ) {
        nestedScrollView.viewTreeObserver.addOnPreDrawListener(
            PreDrawListener(nestedScrollView, this, floatingCartView, fixedCartView)
        )
    }

    private fun addScrollChangeListener(
        nestedScrollView: NestedScrollView,
        floatingCartView: View,
        fixedCartView: View
    ) {
        nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener {
                _: NestedScrollView,
                _: Int,
                _: Int,
                _: Int,
                _: Int ->
            pendingTask?.let {
                // Drops the delayed initial check so it cannot run after the user has scrolled.
                nestedScrollView.removeCallbacks(it)
                pendingTask = null
            }
            animateFloatingCart(nestedScrollView, floatingCartView, fixedCartView, 300)
        })
    }
}
