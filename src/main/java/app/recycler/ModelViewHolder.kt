package app.recycler

import android.view.View
import androidx.viewbinding.ViewBinding

abstract class ModelViewHolder<B : ViewBinding> protected constructor(
) : BaseRecyclerViewHolder(null as View) {

    /**
     * Re-renders from the holder's own state; no item is passed in.
     */
    fun refresh() {
        render()
    }
}
