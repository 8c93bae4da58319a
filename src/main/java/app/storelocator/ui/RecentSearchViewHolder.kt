/*
 * Shows a recent search's title and reports taps with the item's id, its title and its adapter
 * position. isRecent is set to true, which sets these apart from live search results.
 */
package app.storelocator.ui

import android.view.View
import com.tortevio.storelocator.model.StoreLocatorItem
import app.storelocator.databinding.SearchBinding

class RecentSearchViewHolder(
    private val binding: SearchBinding,
    private val onClick: (id: String, title: String, position: Int, isRecent: Boolean) -> Unit
) : BaseViewHolder<StoreLocatorItem.RecentSearch>(binding.root) {

    private fun onItemClick(data: StoreLocatorItem.RecentSearch, position: Int, view: View) {
        onClick(data.id, data.title, position, true)
    }

    override fun bind(
        data: StoreLocatorItem.RecentSearch,
        position: Int
    ) {
        // The listener is replaced on every bind, so a recycled row reports the item and position
        // from its latest bind.
        binding.root.setOnClickListener { view ->
            onItemClick(data, position, view)
        }
        binding.tvTitle.text = data.title
    }
}
