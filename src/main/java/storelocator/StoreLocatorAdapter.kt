/*
 * Feeds a RecyclerView with a mixed list of store-locator items, one view type per item subtype.
 * getItemViewType maps each item to a StoreLocatorItemType entry and returns its ordinal.
 * onCreateViewHolder turns that ordinal back into the entry to inflate the matching binding and
 * holder, and onBindViewHolder hands the item at that position to the holder. Store and search
 * holders receive the click callbacks given to the constructor. updateItems replaces the whole
 * list and redraws every row.
 */
package storelocator

import app.storelocator.ui.BaseViewHolder
import app.storelocator.ui.HeaderViewHolder
import app.storelocator.ui.OfferViewHolder
import app.storelocator.ui.RecentSearchViewHolder
import app.storelocator.ui.SearchViewHolder
import app.storelocator.ui.StoreViewHolder
import app.storelocator.ui.TitleViewHolder
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tortevio.storelocator.model.StoreLocatorItem
import com.tortevio.storelocator.model.StoreLocatorItemType
import com.tortevio.storelocator.model.StoreLocatorItemType.HEADER
import com.tortevio.storelocator.model.StoreLocatorItemType.OFFER
import com.tortevio.storelocator.model.StoreLocatorItemType.RECENT_SEARCH
import com.tortevio.storelocator.model.StoreLocatorItemType.SEARCH
import com.tortevio.storelocator.model.StoreLocatorItemType.STORE
import com.tortevio.storelocator.model.StoreLocatorItemType.TITLE
import com.tortevio.storelocator.model.StoreUi
import app.storelocator.databinding.HeaderItemBinding
import app.storelocator.databinding.OfferItemBinding
import app.storelocator.databinding.SearchBinding
import app.storelocator.databinding.StoreItemBinding
import app.storelocator.databinding.TitleItemBinding

class StoreLocatorAdapter(
    private var items: List<StoreLocatorItem>,
    private val onStoreClick: (store: StoreUi, favoriteStateChanged: Int) -> Unit,
    private val onSearchClick: (term: String, filterUid: String?, itemId: Int, temp: Boolean) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<out StoreLocatorItem>>() {

    /**
     * Created from the first parent's context and reused for every later holder.
     */
    private lateinit var layoutInflater: LayoutInflater

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<out StoreLocatorItem> {

        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        // Indexing values() works only because viewType is always an ordinal from getItemViewType;
        // any other number would throw ArrayIndexOutOfBoundsException.
        return when (StoreLocatorItemType.values()[viewType]) {
            HEADER -> HeaderViewHolder(HeaderItemBinding.inflate(layoutInflater, parent, false))
            TITLE -> TitleViewHolder(TitleItemBinding.inflate(layoutInflater, parent, false))
            STORE -> StoreViewHolder(
                StoreItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ), onStoreClick
            )

            // RECENT_SEARCH and SEARCH share the SearchBinding layout and the search callback;
            // only the holder class differs.
            RECENT_SEARCH -> RecentSearchViewHolder(
                SearchBinding.inflate(layoutInflater, parent, false),
                onSearchClick
            )

            SEARCH -> SearchViewHolder(
                SearchBinding.inflate(layoutInflater, parent, false),
                onSearchClick
            )

            OFFER -> OfferViewHolder(OfferItemBinding.inflate(layoutInflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<out StoreLocatorItem>, position: Int) {
        // This cast is unchecked: it holds only because the holder was created for the view type
        // of the same item, so its bind accepts that item's subtype.
        @Suppress("UNCHECKED_CAST")
        (holder as BaseViewHolder<StoreLocatorItem>).bind(items[position], position)
    }

    fun updateItems(data: List<StoreLocatorItem>) {
        items = data
        // The list reference is swapped and every visible row is rebound, without item-level
        // change events or animations.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val items = items[position]

        // This when is an expression with no else, so it must cover every item subtype; a new
        // subtype needs a branch here and in onCreateViewHolder.
        return when (items) {
            is StoreLocatorItem.Header -> HEADER
            is StoreLocatorItem.Title -> TITLE
            is StoreLocatorItem.RecentSearch -> RECENT_SEARCH
            is StoreLocatorItem.Search -> SEARCH
            is StoreUi -> STORE
            is StoreLocatorItem.Offer -> StoreLocatorItemType.OFFER
        }.ordinal
    }
}
