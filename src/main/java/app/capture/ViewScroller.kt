/*
 * Scrolls a view to absolute x,y, then creates a ScrollTargetListener with the same view,
 * coordinates and callback.
 */
package app.capture

import android.view.View

internal class ViewScroller : ScrollCaptureRunner {
	override fun scrollView(
		view: View,
		x: Int,
		y: Int,
		targetListener: ScrollCaptureCallback,
	) {
		view.scrollTo(x, y)
		ScrollTargetListener(view, x, y, targetListener)
	}
}
