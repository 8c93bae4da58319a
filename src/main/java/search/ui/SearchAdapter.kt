/*
 * Feeds a mixed search list to a RecyclerView: each item's runtime type picks a view type, that
 * type picks the holder and its layout, and the holder then binds the item at that position.
 * Replacing the list with setItems redraws every row, and each click callback goes only to the
 * holders that use it.
 */
package search.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tortevio.search.model.SearchCategoryUi
import com.tortevio.search.model.SearchHeaderUi
import com.tortevio.search.model.SearchItemType
import com.tortevio.search.model.SearchItemUi
import com.tortevio.search.model.SearchKeywordsUi
import com.tortevio.search.model.SearchRecentKeywordsUi
import com.tortevio.search.model.SearchUi
import layout.bindings.FlexboxBinding
import layout.bindings.ItemTextBinding
import layout.bindings.TwoLabelBinding

internal class SearchAdapter(
    private var items: List<SearchUi>,
    private val onRecentClick: (SearchItemUi) -> Unit,
    private val onSearchClick: (SearchItemUi) -> Unit,
    private val onSearchCategoryClick: (SearchCategoryUi) -> Unit
) : RecyclerView.Adapter<SearchViewHolder<out SearchUi>>() {

    /**
     * Created once from the first parent's context and reused for every later inflation.
     */
    private lateinit var layoutInflater: LayoutInflater

    fun setItems(data: List<SearchUi>) {
        items = data
        notifyDataSetChanged()
    }

    /**
     * Ids equal positions, so an item's id changes when the list shifts.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val viewType = when (items[position]) {
            is SearchHeaderUi -> SearchItemType.HEADER
            is SearchKeywordsUi -> SearchItemType.KEYWORDS
            is SearchCategoryUi -> SearchItemType.CATEGORY
            is SearchRecentKeywordsUi -> SearchItemType.RECENT_SEARCH
            else -> null
        }

        // The ordinal is the view type and is mapped back by index in onCreateViewHolder, so both
        // sides rely on the same enum order.
        return viewType?.ordinal ?: -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder<out SearchUi> {
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }

        return when (SearchItemType.values()[viewType]) {
            SearchItemType.HEADER -> HeaderViewHolder(
                ItemTextBinding.inflate(layoutInflater, parent, false)
            )
            // Keyword chips get onSearchClick, while recent-search chips below get onRecentClick.
            SearchItemType.KEYWORDS -> KeywordsViewHolder(
                FlexboxBinding.inflate(layoutInflater, parent, false),
                onSearchClick
            )
            SearchItemType.RECENT_SEARCH -> RecentViewHolder(
                FlexboxBinding.inflate(layoutInflater, parent, false),
                onRecentClick
            )
            SearchItemType.CATEGORY -> CategoryViewHolder(
                TwoLabelBinding.inflate(layoutInflater, parent, false),
                onSearchCategoryClick
            )
        }
    }

    /**
     * The cast is needed because the holder is typed with an out projection; it holds since
     * onCreateViewHolder paired each view type with the holder for that item class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: SearchViewHolder<out SearchUi>, position: Int) =
        (holder as SearchViewHolder<SearchUi>).bind(items[position], position)
}
