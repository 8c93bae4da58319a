package app.capture

import android.view.View
import androidx.core.view.ViewCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until [view] has been laid out.
 *
 * Returns at once when the view is already laid out and no layout is pending; otherwise
 * resumes on the next layout change of the view.
 */
internal suspend fun awaitLayout(view: View) {
    // A pending layout request means the current bounds may be stale, so wait for the next pass.
    if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) return
    suspendCancellableCoroutine<Unit> { continuation ->
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
            ) {
                // Removed before resuming so the listener fires once; a second resume would throw.
                v.removeOnLayoutChangeListener(this)
                continuation.resume(Unit)
            }
        }
        // Cancellation detaches the listener, so an abandoned wait leaves nothing attached to the
        // view.
        continuation.invokeOnCancellation { view.removeOnLayoutChangeListener(listener) }
        view.addOnLayoutChangeListener(listener)
    }
}
