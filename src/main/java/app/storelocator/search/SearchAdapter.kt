/*
 * Shows store-locator items in a RecyclerView. getItemViewType turns each item into the ordinal of
 * a StoreLocatorItemType, and onCreateViewHolder turns that ordinal back into a type and inflates
 * a matching holder. Each search holder gets the click callback, and binding passes the item and
 * its position. setItems swaps in a new list and redraws every row.
 */
package app.storelocator.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.storelocator.databinding.SearchBinding
import app.storelocator.ui.BaseViewHolder
import app.storelocator.ui.SearchViewHolder
import com.tortevio.storelocator.model.StoreLocatorItem
import com.tortevio.storelocator.model.StoreLocatorItemType

class SearchAdapter(
    private var items: List<StoreLocatorItem>,
    private val onSearchClick: (String, String, Int, Boolean) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<out StoreLocatorItem>>() {

    private lateinit var layoutInflater: LayoutInflater

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<out StoreLocatorItem>, position: Int) {
        (holder as BaseViewHolder<StoreLocatorItem>).bind(items[position], position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<StoreLocatorItem> {
        // The first parent's context makes the inflater, and every later holder reuses it.
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }

        // viewType is the ordinal from getItemViewType, so indexing values() gets back the same
        // enum constant, such as SEARCH.
        val type = StoreLocatorItemType.values()[viewType]
        return when (type) {
            StoreLocatorItemType.SEARCH -> {
                val binding = SearchBinding.inflate(layoutInflater, parent, false)
                SearchViewHolder(binding, onSearchClick) as BaseViewHolder<StoreLocatorItem>
            }
            else -> throw UnsupportedOperationException("This Adapter can handle Search && RecentSearch Items")
        }
    }

    fun setItems(data: List<StoreLocatorItem>) {
        items = data
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    // Only search items are supported; any other item type is rejected.
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is StoreLocatorItem.Search -> StoreLocatorItemType.SEARCH.ordinal
            else -> throw UnsupportedOperationException("This Adapter can handle Search && RecentSearch Items")
        }
}
