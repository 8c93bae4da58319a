package decoration

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds the given spacings, in dp, around every item. Each spacing is read when the item is laid out.
 */
class ItemSpacingDecoration(
    private val start: () -> Int = { 0 },
    private val top: () -> Int = { 0 },
    private val end: () -> Int = { 0 },
    private val bottom: () -> Int = { 0 },
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val metrics = view.resources.displayMetrics
        fun px(dp: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics).toInt()
        outRect.set(px(start()), px(top()), px(end()), px(bottom()))
    }
}
