/*
 * On each scroll report from a RecyclerView, captures the list's visible global rectangle, the
 * views collected for the given position with their own rectangles, and the adapter indices they
 * cover. It packs these with the snapshot id, offset and config into one ScrollSnapshot and hands
 * it to the host's recorder.
 */
package app.capture

import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollSnapshotListener(
    private val host: RecyclerViewCapture,
    private val listener: ScrollTrackerConfig
) : RecyclerViewScrollListener {

    override fun onScrolled(
        scrollContainer: RecyclerView,
        snapshotId: String,
        position: Int,
        offset: Int
    ) {
        val listOfTarget = Rect()
        scrollContainer.getGlobalVisibleRect(listOfTarget)

        // A RecyclerView with no LayoutManager attached makes this throw IllegalStateException
        // before anything is recorded.
        val layoutManager = scrollContainer.layoutManager ?: throw IllegalStateException("RecyclerView should have a LayoutManager")
        val targetAtIndex = RecyclerViewCapture.collectViews(layoutManager, position)
        // One rectangle per collected view, in the same order, so targets and targetRects line up
        // by index.
        val targetRects = targetAtIndex.map { view ->
            Rect().apply { view.getGlobalVisibleRect(this) }
        }
        // A grid row covers up to spanCount indices from position, stopping at the last item: position 6 with spanCount 3 gives [6,
        // 7, 8]. Other layouts give only [position].
        val targetOffsets = if (layoutManager is GridLayoutManager) {
            (position until minOf(position + layoutManager.spanCount, layoutManager.itemCount)).toList()
        } else {
            listOf(position)
        }
        val snapshot = ScrollSnapshot(
            id = snapshotId,
            targetRects = targetRects,
            targets = targetAtIndex,
            scrollRect = listOfTarget,
            itemIndices = targetOffsets,
            scrollPosition = offset,
            config = listener
        )

        host.recorder.record(snapshot)
    }
}
