/*
 * Ignores the request and wraps the view with GestureTarget.EMPTY.
 */
package app.capture

import android.view.View

class SimpleCaptureProvider : ViewMatcher {
  override fun capture(
    view: View,
    request: ViewMatcher.MatchRequest,
  ): GestureTarget = GestureTarget(view, GestureTarget.EMPTY)
}
