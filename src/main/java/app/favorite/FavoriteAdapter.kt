/*
 * Feeds a RecyclerView with a mixed list of favorite products, category headings and placeholder
 * rows. getItemViewType maps each FavoriteItem subtype to a number, onCreateViewHolder turns that
 * number into the matching holder, and onBindViewHolder fills the holder for the same position, so
 * all three mappings must stay in step. The list is replaced as a whole through updateItems.
 */
package app.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BaseTextBinding
import app.binding2.ItemBadgeBinding
import app.offer.ProductCallbacks
import app.product.card.ProductCardViewHolder
import app.product.databinding.InfoBlockBinding

class FavoriteAdapter(
    private var items: List<FavoriteItem>,
    private val productActionState: ProductCallbacks,
    private val onDisplay: () -> Unit
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val MAX_CACHED_VIEWS = 8
    }

    private lateinit var layoutInflater: LayoutInflater

    override fun getItemCount(): Int = items.size

    /**
     * Uses the position as the id, so an id belongs to a slot rather than to an item and moves to
     * a different item when the list shifts.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Products are 0, category titles 1 and title items 2; onCreateViewHolder must use the same
     * numbers.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is FavoriteItem.CategoryTitle -> 1
        is FavoriteItem.TitleItem -> 2
        is FavoriteItem.Product -> 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Runs for every bind, placeholder rows included, before the holder's type is checked.
        onDisplay()
        when (holder) {
            is PlaceholderViewHolder -> {
                //Nothing
            }
            is ProductCardViewHolder -> {
                val item = items[position] as FavoriteItem.Product
                holder.bind(item.product, position)
            }
            is CategoryTitleViewHolder -> {
                val item = items[position] as FavoriteItem.CategoryTitle
                // The inflater is set in onCreateViewHolder, and a holder is created before it can
                // be bound, so it is initialized by this point.
                val context = layoutInflater.context
                holder.bindTitle(item.title.resolve(context))
            }
            else -> throw Exception("Cannot get view type in ${FavoriteAdapter::class.java} for ${items[position]}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (!this::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }

        return when (viewType) {
            0 -> {
                val itemBinding = InfoBlockBinding.inflate(layoutInflater, parent, false)
                ProductCardViewHolder(itemBinding,
                        productActionState)
            }
            1 -> {
                val itemBinding = BaseTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CategoryTitleViewHolder(itemBinding)
            }
            2 -> {
                // Type 2 (TitleItem) gets a placeholder holder with a badge layout, which binding
                // leaves as inflated.
                val itemBinding = ItemBadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PlaceholderViewHolder(itemBinding)
            }
            else -> throw Exception("Unknown view type in ${FavoriteAdapter::class.java}: $viewType")
        }
    }

    fun updateItems(items: List<FavoriteItem>) {
        this.items = items

        // Redraws every row, since no finer change information is given.
        notifyDataSetChanged()
    }

    /**
     * Positions outside the list give false through getOrNull instead of throwing.
     */
    fun isCategoryTitleAt(position: Int): Boolean = items.getOrNull(position) is FavoriteItem.CategoryTitle
}
