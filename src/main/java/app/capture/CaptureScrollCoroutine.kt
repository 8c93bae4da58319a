/*
 * Asks the use case's runner to scroll the target view to the given point. When the runner invokes
 * its callback, it launches a ScrollCaptureCoroutine to capture with the configured width, height
 * and name.
 */
package app.capture

import android.graphics.Point
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CaptureScrollCoroutine(
    private val useCase: ScrollCaptureUseCase,
    private val targetView: View,
    private val scrollPoint: Point,
    private val captureName: String,
    private val captureWidth: Int,
    private val captureHeight: Int,
    private val scrollView: ScrollTracker2,
) {
    fun run(eventScope: CoroutineScope) {
        useCase.runner.scrollAndCapture(
            targetView,
            scrollPoint.x,
            scrollPoint.y,
        ) {
            // The new scope reuses the caller's context, Job included, so the capture runs as a
            // child of eventScope and is cancelled with it.
            CoroutineScope(eventScope.coroutineContext).launch {
                ScrollCaptureCoroutine(
                    captureWidth,
                    captureHeight,
                    scrollPoint,
                    targetView,
                    scrollView,
                    useCase,
                    captureName
                ).run()
            }
        }
    }
}
