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
        // Listeners are set once per attach and read the current adapter position on each click;
        // views without an adapter position (negative) get no listeners.
        val position = recyclerView.getChildAdapterPosition(view)
        if (position >= 0) {
            view.setOnClickListener {
                val current = recyclerView.getChildAdapterPosition(view)
                if (current >= 0) clickListener?.invoke(current, view)
            }
            view.setOnLongClickListener {
                val current = recyclerView.getChildAdapterPosition(view)
                if (current >= 0) longClickListener?.invoke(current, view)
                // The long click is consumed only when a long-click callback exists.
                longClickListener != null
            }
        }
    }
}
