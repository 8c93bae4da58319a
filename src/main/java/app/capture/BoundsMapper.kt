/*
 * Turns a Rect into left, top, width and height and passes them to the capture result's
 * withBounds.
 */
package app.capture

import android.graphics.Rect

class BoundsMapper(private val target: ScreenRequest.CaptureResult) : (Rect) -> Any {
  override fun invoke(bounds: Rect): Any = target.withBounds(bounds.left, bounds.top, bounds.width(), bounds.height())
}
