/*
 * A loading handle that shows the shimmer layout and starts its animation, or stops the animation
 * and hides the layout. The layout is held weakly, so once it is collected, show and dismiss do
 * nothing.
 */
package com.tortevio.core

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import java.lang.ref.WeakReference

class ShimmerLoadingStrategy(shimmerLayout: ShimmerFrameLayout) : DialogHandle {

    private val config: LoaderType = LoaderType.Hidden

    private val shimmerLayout: WeakReference<ShimmerFrameLayout> = WeakReference(shimmerLayout)

    override fun dismiss() {
        shimmerLayout.get()?.apply {
            stopShimmer()
            visibility = View.GONE
        }
    }

    override fun show() {
        shimmerLayout.get()?.apply {
            visibility = View.VISIBLE
            startShimmer()
        }
    }
}
