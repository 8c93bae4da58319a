/*
 * Handles the result of a screenshot capture of a root view. On success it encodes the screenshot
 * and builds a screen graph through the session's factory. If the screen graph manager has no
 * pending screens or evaluations, it hands the graph straight to the listener. Otherwise it stores
 * the graph, screenshot, result and listener as the manager's evaluation parameter and starts
 * evaluation. Each stage is posted to the session's event flow, and on failure the error is logged
 * and an error event is emitted.
 */
package app.capture

import android.view.View
import android.view.ViewGroup

class ScreenshotCaptureCallback(
    private val rootView: ViewGroup,
    private val environment: SessionContext,
    private val excludedViews: Array<ExcludedView>,
    private val onScreenGraphReady: (View, CaptureResult) -> ScreenGraph2,
    private val screenGraphCallbackListener: ScreenGraphCallback,
    private val screenName: String,
    private val errorMessage: String
) : CaptureCallback {
    override fun onCaptureSuccess(
        result: CaptureResult
    ) {
        val screenshot = result.encodeScreenshot(rootView)
        environment.eventFlow.value = AnalyticsEvent.ScreenshotCaptured
        val screenGraph = environment.screenGraphFactory
            .create(
                rootView,
                excludedViews,
                environment.screenGraphManager,
                result,
                ScreenshotData(rootView, result.metadata()),
                onScreenGraphReady,
                ViewCallbacks.noOpListener
            )
            .also { screenGraph ->
                screenGraph.screenName = screenName
                // The errorMessage constructor value becomes the graph's screen URL.
                screenGraph.screenUrl = errorMessage
            }
        val screenGraphManager = environment.screenGraphManager
        if (
            screenGraphManager.pendingScreens.isEmpty() && screenGraphManager.pendingEvaluations.isEmpty()
        ) {
            environment.eventFlow.value = AnalyticsEvent.ScreenGraphReady
            screenGraphCallbackListener.onScreenGraphReady(
                screenGraph,
                screenshot,
                result.metadata()
            )
        } else {
            // The parameter must be set before startEvaluation runs, because evaluation needs this
            // graph and listener.
            screenGraphManager.evaluationParameter =
                ScreenGraphManager.EvaluationParameter(
                    screenGraph,
                    screenshot,
                    result,
                    screenGraphCallbackListener,
                    environment.eventFlow
                )
            screenGraphManager.startEvaluation()
        }
    }

    override fun onCaptureError(error: String) {
        environment.errorReporter.log(error)
        environment.eventFlow.value = AnalyticsEvent.ErrorEvent(ErrorCode.SCREENSHOT_FAILED, errorMessage)
    }
}
