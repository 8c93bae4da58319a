/*
 * Holds a screen recorder, a view walker and a pause-state setter, plus a static helper that
 * resolves the rendered views of one RecyclerView row and a scroll callback interface.
 */
package app.capture

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewCapture(
  val verticalRecyclerViewScreenRecorder: VerticalRecyclerViewScreenRecorder,
  val recyclerViewWalker: RecyclerViewWalker,
  val pauseStateSetter: PauseStateSetter
) {
  companion object {
    // A grid row holds up to spanCount views starting at the given position, stopping at the last item
    fun collectViews(
      layoutManager: RecyclerView.LayoutManager,
      position: Int,
    ): List<View> = if (layoutManager is GridLayoutManager) {
        // For spanCount 3, itemCount 7 and position 6 the range is 6 until 7, so one view returns;
        // any unrendered view throws IllegalStateException.
        position.until(minOf(position + layoutManager.spanCount, layoutManager.itemCount)).map { index ->
          layoutManager.findViewByPosition(index)
            ?: error("View for position $index still not rendered!")
        }.toList()
      } else {
        // Non-grid managers treat each position as one row with one view.
        val view = layoutManager.findViewByPosition(position)
          ?: error("View for position $position still not rendered!")
        listOf(view)
      }
  }

  interface RecyclerViewScrollListener {
    fun onScrolled(
      recyclerView: RecyclerView,
      name: String,
      dx: Int,
      dy: Int
    )
  }
}
