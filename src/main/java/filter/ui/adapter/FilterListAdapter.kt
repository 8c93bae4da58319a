/*
 * Shows category filter options in a RecyclerView, keeping the full list in items and the rows on
 * screen in visibleItems. submitItems loads both lists and sets whether plain items appear as
 * checkboxes or radio buttons, and the text filter narrows visibleItems by label without touching
 * items. Click callbacks built in onCreateViewHolder change isSelected by id on items and then map
 * the same ids onto visibleItems, so getSelectedItems reads the full list and still counts
 * selections hidden by a filter. Each view type pairs a row with one holder class, and
 * onBindViewHolder casts the item to match that holder.
 */
package filter.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryModel.CategoryItem
import app.category.CategoryModel.CategoryItem.ClassicItem
import app.category.CategoryModel.CategoryItem.RatingItem
import app.ui.binding.CheckItemBinding
import app.ui.binding.RadioFrameBinding
import app.ui.binding.RatingItemBinding
import filter.ui.holder.NutriScoreViewHolder
import filter.ui.holder.RadioViewHolder
import filter.ui.holder.RatingViewHolder

class FilterListAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private var items: List<CategoryItem> = emptyList()
    /**
     * Subset of items currently shown; every position given to getItemCount, getItemViewType and
     * onBindViewHolder indexes into this list.
     */
    private var visibleItems: List<CategoryItem> = emptyList()
    private var allowMultiSelection = false

    fun getSelectedItems() = items.filter { it.isSelected }

    companion object {
        private const val RATING_ITEM_LAYOUT = 0
        private const val MULTI_ITEM_LAYOUT = 1
        private const val SING_ITEM_LAYOUT = 2
    }

    override fun getItemCount(): Int = visibleItems.count()

    private val itemFilter = object : Filter() {
        override fun performFiltering(query: CharSequence?): FilterResults {
            // A null or empty query shows everything; otherwise matching ignores case, so the
            // query "bio" keeps a label such as "Produits Bio".
            val filterResult = if (query.isNullOrEmpty()) items
            else items.filter {
                it.label.contains(query, true)
            }

            return FilterResults().apply {
                this.values = ArrayList(filterResult)
                this.count = filterResult.count()
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        @Suppress("UNCHECKED_CAST")
        override fun publishResults(
            query: CharSequence,
            results: FilterResults
        ) {
            // The safe cast gives null when values is not a List, which leaves visibleItems empty;
            // entries that are not CategoryItem are dropped.
            val results = results.values as? List<Any>
            visibleItems = results?.let {
                it.filterIsInstance(CategoryItem::class.java)
            } ?: emptyList()
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter = itemFilter

    /**
     * RatingItem rows always get the rating layout; every other row gets the checkbox or radio
     * layout according to the flag set by submitItems, so one list shows only one of those two
     * kinds.
     */
    override fun getItemViewType(position: Int) = when {
        visibleItems[position] is RatingItem -> RATING_ITEM_LAYOUT
        allowMultiSelection -> MULTI_ITEM_LAYOUT
        else -> SING_ITEM_LAYOUT
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(data: List<CategoryItem>, allowMultiSelection: Boolean) {
        items = data
        // A copy of items, so any earlier text filter is cleared and every row is shown again.
        visibleItems = ArrayList(items)
        this.allowMultiSelection = allowMultiSelection
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = when (viewType) {
        // The cast assumes the clicked id belongs to a RatingItem; ids are matched over the whole
        // list, so a repeated id toggles every item that carries it.
        RATING_ITEM_LAYOUT -> RatingViewHolder(
            binding = RatingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClickListener = { categoryItem ->
                val newSelection = this.items.map { filterItem ->
                    if (categoryItem.id == filterItem.id) {
                        (filterItem as RatingItem).copy(isSelected = !filterItem.isSelected)
                    } else {
                        filterItem
                    }
                }
                items = newSelection
                visibleItems = visibleItems.map { visible -> newSelection.find { it.id == visible.id } ?: visible }
            }
        )
        MULTI_ITEM_LAYOUT -> NutriScoreViewHolder(
            binding = CheckItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClickListener = { categoryItem ->
                val newSelection = this.items.map { filterItem ->
                    if (categoryItem.id == filterItem.id) {
                        (filterItem as ClassicItem).copy(isSelected = !filterItem.isSelected)
                    } else {
                        filterItem
                    }
                }
                items = newSelection
                visibleItems = visibleItems.map { visible -> newSelection.find { it.id == visible.id } ?: visible }
            }
        )
        // Selects only the clicked ClassicItem and clears all others, then goes through
        // submitItems, which redraws and resets visibleItems to the full list.
        SING_ITEM_LAYOUT -> RadioViewHolder(
            binding = RadioFrameBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClickListener = { categoryItem ->
                val newSelection = this.items.map { filterItem ->
                    if (filterItem is ClassicItem) filterItem.copy(isSelected = (categoryItem.id == filterItem.id)) else filterItem
                }
                submitItems(newSelection, allowMultiSelection)
            }
        )
        else -> throw Exception("Unknown view type in ${FilterListAdapter::class.java}: $viewType")
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Each cast relies on getItemViewType having chosen the holder from the same item kind; a
        // mismatch fails with a ClassCastException.
        when (holder) {
            is RatingViewHolder -> holder.bind(visibleItems[position] as RatingItem)
            is NutriScoreViewHolder -> holder.bind(visibleItems[position] as ClassicItem)
            is RadioViewHolder -> holder.bind(visibleItems[position] as ClassicItem)
            else -> throw Exception(
                "Cannot get view type in ${FilterListAdapter::class.java} for ${visibleItems[position]}"
            )
        }
    }
}
