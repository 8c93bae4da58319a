package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing around each item, in the order top, right, bottom, left. Each side is computed from the
 * item's adapter position and whether it is the first or the last item of the list.
 */
class GridSpanConfig(
    private val top: (position: Int, isFirst: Boolean, isLast: Boolean) -> Int = { _, _, _ -> 0 },
    private val right: (position: Int, isFirst: Boolean, isLast: Boolean) -> Int = { _, _, _ -> 0 },
    private val bottom: (position: Int, isFirst: Boolean, isLast: Boolean) -> Int = { _, _, _ -> 0 },
    private val left: (position: Int, isFirst: Boolean, isLast: Boolean) -> Int = { _, _, _ -> 0 }
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val isFirst = position == 0
        val isLast = position == state.itemCount - 1
        outRect.set(
            left(position, isFirst, isLast),
            top(position, isFirst, isLast),
            right(position, isFirst, isLast),
            bottom(position, isFirst, isLast)
        )
    }
}
