package app.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Attach click listener for items
 *
 * @param clickListener item click listener callback
 * @param longClickListener item long click listener callback
 */
class ChildClickAttacher(
    mRecycler: RecyclerView,
    private val clickListener: ((position: Int, view: View) -> Unit)?,
    private val longClickListener: ((position: Int, view: View) -> Unit)?
) : RecyclerView.OnChildAttachStateChangeListener {

    private val recyclerView: RecyclerView = mRecycler

    override fun onChildViewDetachedFromWindow(view: View) {
        view.setOnClickListener(null)
        view.setOnLongClickListener(null)
    }

    override fun onChildViewAttachedToWindow(view: View) {
        // The position is read once per attach; views without an adapter position (negative) get
        // no listeners.
        val position = recyclerView.getChildAdapterPosition(view)
        if (position >= 0) {
            view.setOnClickListener { clickListener?.invoke(position, view) }
            view.setOnLongClickListener {
                longClickListener?.invoke(position, view)
                // The long click is consumed only when a long-click callback exists.
                longClickListener != null
            }
        }
    }
}
