/*
 * Passes capture results to a supplied lambda. On failure, it publishes an error state for the
 * screen.
 */
package app.capture

internal class ScreenSnapshotCallback(
    private val internalScreenName: String,
    private val snapshotStateFlow: kotlinx.coroutines.flow.MutableStateFlow<ViewState>,
    private val onSuccessBody: (result: ScreenRequest.CaptureResult) -> Unit,
) : ScreenRequest.CaptureCallback {
    override fun onSuccess(result: ScreenRequest.CaptureResult) {
        onSuccessBody(result)
    }

    override fun onError(error: String) {
        // The error text is not used. The emitted state always has Failed status and this screen's
        // name, and MutableStateFlow.tryEmit always accepts the value.
        snapshotStateFlow.tryEmit(
            ViewState.Error(
                reason = ViewState.Status.Failed,
                currentScreenName = internalScreenName,
            ),
        )
    }
}
