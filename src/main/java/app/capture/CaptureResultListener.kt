/*
 * When a capture result arrives, it captures into the helper's container under the settings' name.
 * It then recycles the result's bitmap, even if the capture throws. If there is no container,
 * nothing happens.
 */
package app.capture

class CaptureResultListener(
  val captureHelper: CaptureHelper,
  val captureRequest: ScrollContext.CaptureRequest,
) : (ScreenRequest.CaptureResult) -> Unit {
  override fun invoke(captureResult: ScreenRequest.CaptureResult) {
    val capturedView = captureHelper.container()
    capturedView?.apply {
      try {
        captureHelper.captureInto(
          this,
          (captureHelper.settings as CaptureSettings).name!!,
          captureRequest,
          captureResult,
        )
      } finally {
        captureResult.toBitmap(this).recycle()
      }
    }
  }
}
