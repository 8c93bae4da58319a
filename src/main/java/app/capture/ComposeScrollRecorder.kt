/*
 * Adds scroll-event hooks to RecorderBase, and each hook casts the incoming ScrollContext to
 * ScrollContextData, so callers must pass that subtype. shouldRecord accepts only contexts at the
 * top of the scroll. onContextChanged tracks which view events come from. captureScroll asks a
 * capture strategy for a result. Its callback returns early while paused, and otherwise uses the
 * view's instance id to choose how the view becomes graph nodes. Every callback, including early
 * returns and thrown exceptions, ends by calling pauseCapture.
 */
package app.capture

import android.view.ViewGroup

/**
 * Records snapshots while a Compose view scrolls vertically.
 */
class ComposeScrollRecorder(
    snapshotStateFlow: SnapshotStateFlow,
    private val pauseStateGetter: PauseStateGetter,
    private val externalViewsProcessor: ScreenGraphManager,
    private val treeTraverser: ScreenGraphFactory,
    private val viewBitmapProviderFactory: SnapshotStrategyFactory,
    private val callback: ScrollCallback,
    glassPane: CaptureSettings,
    private val composeJsonViewProcessor: ComposeJsonViewProcessor,
    private val screenWiseGraphHelper: ScreenWiseGraphHelper,
    private val screenAppendStrategy: ScreenAppendStrategy
) : RecorderBase<ScrollContext>(snapshotStateFlow, glassPane) {

    private val recorderLogger: Logger = Logger("VerticalComposeScrollRecorder")

    override fun getLogger(): Logger = recorderLogger

    override fun onContextChanged(eventContext: ScrollContext) {
        val context = eventContext as ScrollContextData
        // Keep lastSource up to date
        if (lastSource != context.view) {
            // cachedSource is cleared only when the view identity changes, so repeated events from
            // the same view keep it.
            cachedSource = null
            lastSource = context.view
        }
    }

    override fun shouldRecord(eventContext: ScrollContext): Boolean {
        val context = eventContext as ScrollContextData
        // A view is recorded only at scroll position zero, for example scrollY 120 returns false.
        return context.scrollY == 0
    }

    override fun onReset() {
    }

    override fun captureScroll(eventContext: ScrollContext) {
        val context = eventContext as ScrollContextData
        // The capture result reaches onResult, which reads the context captured from this call
        // rather than any later event.
        viewBitmapProviderFactory.createStrategy(true).capture(ScreenSnapshotCallback(internalScreenName, snapshotStateFlow, object : ViewBitmapProvider.ViewBitmapCallbackArg<CaptureResult?> {
            override fun onResult(output: CaptureResult?) {

                try {

                    // Returning here still runs the finally block, so pauseCapture is called on
                    // the paused path too.
                    if (pauseStateGetter.pauseStatus) {
                        return
                    }

                    val sourceView = context.view
                    // A null instance id skips all graph work, leaving only the finally step.
                    val instanceId = visuals.getInstanceId(sourceView)

                    if (instanceId != null) {

                        val composeJson = composeJsonViewProcessor.invoke(sourceView, isFullScreenshot, this@ComposeScrollRecorder::onClick)
                        // With null or empty nested Compose nodes the view goes through the
                        // Android view path; otherwise the Compose JSON tree is merged into the
                        // capture graph and views are appended under the instance id.
                        if(composeJson.nestedComposeViewNodes.isNullOrEmpty()) {
                            //take the nodes
                            composeJsonViewProcessor.logger.flow("Processing via android views")
                            // Both branches need a non-null output from the capture strategy.
                            processView(sourceView, context, output!!, instanceId)
                        } else {
                            screenWiseGraphHelper.addNodesToGraph(output!!.graph, arrayListOf(composeJson))
                            screenAppendStrategy.appendViews(output, instanceId)
                        }
                    }

                } finally {
                    pauseStateGetter.pauseCapture()
                }
            }
        }))
    }

    fun processView(root: ViewGroup, context: ScrollContextData, result: CaptureResult, name: String?) {
        result.attachRoot(root)
        throw NullPointerException()
    }
}
