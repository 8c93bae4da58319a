/*
 * Finds the item whose view lies nearest the lower-right corner of the target RecyclerView and, if
 * one is found, scrolls to it on the main dispatcher under a new random screen name. The pause
 * flag is cleared before the search starts. A ScrollSnapshotListener is built for the capture and
 * passed to ScrollToPositionCoroutine.
 */
package app.capture

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import kotlinx.coroutines.withContext

private class CaptureRecyclerViewSnapshotCoroutine(
  private val tracker: OverlayViewModel,
  private val target: SnapshotRequest
) {

  suspend fun run() {
    tracker.recyclerViewCapture.let {
      it.pauseStateSetter.state.set(false)
      (target.view as? RecyclerView)?.run {
        val listener = ScrollSnapshotListener(it, target)
        // This algorithm searches for the view closest to the lower, right corner of the
        // recyclerview, walking diagonally towards the top left.
        val itemIndex = run {
          // Shrinking x by right/bottom for each pixel of y keeps the probe on the diagonal toward
          // the top-left; for example, right=1080 and bottom=1920 give a step of 0.5625.
          val deltaX = right.toFloat() / bottom
          var y = bottom
          var x = right.toFloat()
          var childAt: View? = null
          // The loop ends at the first child hit or once y drops below 0; with no hit, childAt
          // stays null and the index becomes -1.
          while (y > -1) {
            if (null == findChildViewUnder(x, y.toFloat()).also { childAt = it }) {
              x -= deltaX
              y--
              continue
            }
            break
          }
          childAt?.let { view ->
            findContainingViewHolder(view)?.run {
              layoutPosition
            } ?: -1
          } ?: -1
        }
        // An index of -1 means no child view or no view holder was found, so nothing is scrolled.
        if (itemIndex >= 0) {
          val screenName = UUID.randomUUID().toString()
          // Scrolling touches the view, so it runs on the Main dispatcher.
          withContext(kotlinx.coroutines.Dispatchers.Main) {
            ScrollToPositionCoroutine(
              this@run,
              it,
              itemIndex,
              listener,
              screenName
            ).run()
          }
        }
      }
    }
  }
}
