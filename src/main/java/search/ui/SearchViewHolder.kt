/*
 * Base holder for every search row; each subclass binds one item type passed in by the adapter.
 */
package search.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tortevio.search.model.SearchUi

abstract class SearchViewHolder<T : SearchUi>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(data: T, position: Int)
}
