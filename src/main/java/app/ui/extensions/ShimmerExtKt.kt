/*
 * Shows or hides a ShimmerFrameLayout; the condition reduces to isVisible, so false gives GONE
 * whatever the current state.
 */
@file:JvmName("ShimmerExtKt")
package app.ui.extensions

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

fun ShimmerFrameLayout.setShimmerVisible(isVisible: Boolean) {
    visibility = if ((visibility != View.VISIBLE || isVisible) && isVisible) View.VISIBLE else View.GONE
}
