/*
 * Ignores the view and capture result, always returning ScreenGraph.EmptyNode.
 */
package app.capture

import android.view.View

internal object NoOpViewResultFunction : (View, ScreenRequest.CaptureResult) -> Any {
	override fun invoke(
		view: View,
		result: ScreenRequest.CaptureResult,
	) = ScreenGraph.EmptyNode
}
