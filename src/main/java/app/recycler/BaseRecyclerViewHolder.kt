/*
 * Keeps a weak reference to the listener and the view type, both set by setListener, which then
 * calls the onBound hook.
 */
package app.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

abstract class BaseRecyclerViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    private var listenerRef: WeakReference<FeatureStates>? = null
    private var viewType: Int = -1

    fun setListener(listener: FeatureStates?, viewType: Int) {
        // A null listener leaves any earlier reference in place.
        listener?.let { listenerRef = WeakReference<FeatureStates>(it) }
        this.viewType = viewType
        onBound()
    }

    protected abstract fun render()

    protected open fun onBound() {
    }
}
