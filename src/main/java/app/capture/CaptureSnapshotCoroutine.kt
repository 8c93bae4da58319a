/*
 * Runs a caller-supplied suspend block on the view model's snapshot request, clears the overlay,
 * then picks the next step by the request's type. Unsupported and unmatched requests show an
 * error, snapshot requests are shown as a recycler or a plain view, and unknown configurations are
 * logged and sent as an error event. Long vertical states continue in a coroutine launched on the
 * default dispatcher.
 */
package app.capture

import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CaptureSnapshotCoroutine (private val viewModel: OverlayViewModel,
                                         private val block: suspend (ScrollBase) -> Unit) {
  suspend fun run(scope: CoroutineScope) {
    val request = viewModel.snapshotRequest()
    block(request)
    // The overlay is cleared only after the block finishes and before any branch below acts on the
    // request.
    viewModel.clearOverlay()

    when (request) {
      is ScrollBase.Unsupported -> viewModel.showError()
      is ScrollTracker2.SnapshotRequest -> {
        // RecyclerView targets take a separate display path from every other view.
        if (request.view() is RecyclerView) {
          viewModel.showRecycler(request)
        } else {
          viewModel.showView(request)
        }
      }
      is ScrollBase.Unknown -> {
        viewModel.logger.errorFormat("Unknown snapshot configuration: ${request.value()}")
        // A null error message is sent as an empty string.
        viewModel.eventRelay.send(ViewState.ErrorEvent(ViewState.ErrorCode.UnknownSnapshotConfiguration, viewModel.errorMessage() ?: ""))
      }
      is ScrollState.LongVerticalState -> {
       // Continue on the default dispatcher
       val bgScope = CoroutineScope(scope.coroutineContext + Dispatchers.Default)
       // The new scope keeps the caller's context with only the dispatcher replaced, so run
       // returns without waiting for the launched work.
       bgScope.launch { SnapshotRequestCoroutine(viewModel, request).run() }
      }
      else -> viewModel.showError()

    }

  }

  class SnapshotRequestCoroutine(private val viewModel: OverlayViewModel,
                                 private val snapshotRequest: ScrollBase) {
    suspend fun run() {
      val snapshotStore = viewModel.snapshotStore
      // This cast throws for any other ScrollBase.
      snapshotRequest as ScrollState.LongVerticalState
      val snapshotId = UUID.randomUUID().toString()
      SnapshotTask(snapshotId, null, snapshotStore, null)
      throw NullPointerException()
    }

  }
}
