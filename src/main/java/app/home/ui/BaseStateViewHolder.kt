package app.home.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.LoadState

/**
 * Common base so RetryLoadStateAdapter can return any of the three state holders.
 */
abstract class BaseStateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each subclass decides how much of the LoadState value it uses.
     */
    abstract fun bind(state: LoadState)
}
