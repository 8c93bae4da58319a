/*
 * Hands the stored scroll tracker config to the view model's scroll capture use case.
 */
package app.capture

import app.scroll.ScrollTrackerConfig

class CaptureScrollSnapshot constructor(
    private val viewModel: OverlayViewModel,
    private val request: ScrollTrackerConfig
) {

    suspend fun captureScrollViewSnapshot() {
        viewModel.scrollCaptureUseCase.capture(request)
    }

}
