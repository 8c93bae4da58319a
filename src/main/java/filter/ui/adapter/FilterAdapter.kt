/*
 * Shows filter option items in a RecyclerView, one row kind per OptionItem subtype, and passes row
 * clicks to the callback given at construction. setItems swaps in the whole list. getItemViewType
 * turns each item into one of the companion's view-type ids. onCreateViewHolder inflates the
 * binding and holder for that id, and onBindViewHolder casts the item back to the subtype that
 * holder expects. These three mappings must stay in step, or binding throws a ClassCastException
 * or the adapter's own exception.
 */
package filter.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryModel
import app.ui.binding.CheckRowBinding
import app.ui.binding.IconTextBinding
import app.ui.binding.ImageTextBinding
import app.ui.binding.LabelBinding
import filter.ui.holder.EmptyViewHolder
import filter.ui.holder.FilterViewHolder
import filter.ui.holder.LabelViewHolder
import filter.ui.holder.LinkViewHolder
import filter.ui.holder.SubtitleViewHolder
import filter.ui.holder.TextViewHolder

class FilterAdapter(
    private val onItemClickListener: (CategoryModel.OptionItem) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the list given to setItems, as passed; starts empty, so the adapter shows no rows
     * until setItems is called.
     */
    private var items: List<CategoryModel.OptionItem> = emptyList()

    /**
     * There is no diffing: every change redraws all rows, whether one item changed or none.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<CategoryModel.OptionItem>) {
        items = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The when has no else branch, so it must cover every OptionItem subtype. Example: a
     * BooleanOption yields FILTER_CHECK (1).
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is CategoryModel.OptionItem.RatingOption -> FILTER_DEFAULT
            is CategoryModel.OptionItem.BooleanOption -> FILTER_CHECK
            is CategoryModel.OptionItem.SelectOption -> FILTER_LIST
            is CategoryModel.OptionItem.CategoriesOption -> FILTER_SELECT
            is CategoryModel.OptionItem.RangeOption -> FILTER_SLIDER
        }
    }

    /**
     * Dispatches on the holder's class, not on the view type. For example, a FilterViewHolder made
     * for FILTER_CHECK gets the item cast to BooleanOption.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FilterViewHolder -> holder.bind(items[position] as CategoryModel.OptionItem.BooleanOption ,onItemClickListener)
            is LinkViewHolder -> holder.bind(items[position] as CategoryModel.OptionItem.RatingOption, onItemClickListener)
            is LabelViewHolder -> holder.bind(items[position] as CategoryModel.OptionItem.CategoriesOption, onItemClickListener)
            is SubtitleViewHolder -> holder.bind(items[position] as CategoryModel.OptionItem.SelectOption, onItemClickListener)
            is TextViewHolder -> holder.bind(items[position] as CategoryModel.OptionItem.RangeOption, onItemClickListener)
            else -> throw Exception("Cannot get view type in ${FilterAdapter::class.java} for ${items[position]}")
        }
    }

    /**
     * Two of these ids share ImageTextBinding, so the holder class alone tells them apart.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            FILTER_DEFAULT -> LinkViewHolder(ImageTextBinding.inflate(inflater, parent, false))
            FILTER_CHECK -> FilterViewHolder(CheckRowBinding.inflate(inflater, parent, false))
            FILTER_LIST -> SubtitleViewHolder(ImageTextBinding.inflate(inflater, parent, false))
            FILTER_SELECT -> LabelViewHolder(ImageTextBinding.inflate(inflater, parent, false))
            FILTER_SLIDER -> TextViewHolder(IconTextBinding.inflate(inflater, parent, false))
            FILTER_LABEL -> EmptyViewHolder(LabelBinding.inflate(inflater, parent, false))
            else -> throw Exception("Unknown view type in ${FilterAdapter::class.java}: $viewType")
        }
    }

    /**
     * View-type ids handed between getItemViewType and onCreateViewHolder; each must be distinct.
     */
    companion object {
        const val FILTER_DEFAULT = 0
        const val FILTER_CHECK = 1
        const val FILTER_LIST = 2
        const val FILTER_SELECT = 3
        const val FILTER_SLIDER = 4
        const val FILTER_LABEL = 5
    }
}
