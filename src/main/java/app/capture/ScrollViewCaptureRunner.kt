/*
 * Extension whose only step is restoring the use case's initial scroll state.
 */
package app.capture

suspend fun ScrollViewCaptureUseCase.runScrollCapture() {
  restoreInitialScrollState()
}
