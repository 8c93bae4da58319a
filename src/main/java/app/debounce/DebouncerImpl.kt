package app.debounce

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebouncerImpl(
    private val intervalMilliSec: Long,
    private val coroutineScope: CoroutineScope,
): Debouncer {
    private var pendingJob: Job? = null

    override fun debounce(action: () -> Unit) {
        launchDebounced(coroutineScope, action)
    }

    // Cancels the pending action and runs the new one once the interval has elapsed
    private fun launchDebounced(
        scope: CoroutineScope,
        action: () -> Unit
    ) {
        // Only the last call in a burst runs: with 300 ms, calls at 0 and 200 ms run once, at 500
        // ms.
        pendingJob?.cancel()
        // The action runs only if coroutineScope is still active.
        pendingJob = scope.launch {
            delay(intervalMilliSec)

            action()
        }
    }
}
