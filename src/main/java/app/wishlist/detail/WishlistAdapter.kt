/*
 * Renders a wishlist as a mixed RecyclerView list of product cards, a header and category headers.
 * getItemViewType maps each WishlistUi subtype to a view-type constant, onCreateViewHolder builds
 * the matching holder from it, and onBindViewHolder casts the item back to the subtype that holder
 * expects. setItems replaces the whole list and redraws every row. All product holders share one
 * ProductCallbacks object, and onDisplay runs on every bind.
 */
package app.wishlist.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.product.databinding.InfoBlockBinding
import app.offer.ProductCallbacks
import app.binding2.BaseTextBinding
import app.binding2.WishlistHeaderBindingBase
import app.product.card.ProductCardViewHolder

internal class WishlistAdapter(
    private var items: List<WishlistUi>,
    private val productActionState: ProductCallbacks,
    private val onDisplay: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Created from the first parent's context in onCreateViewHolder and reused for all later
     * inflations.
     */
    private lateinit var layoutInflater: LayoutInflater

    fun setItems(items: List<WishlistUi>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.count()

    /**
     * Ids equal positions, so if stable ids are enabled they follow the slot rather than the item
     * in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed class, so a new subtype will not compile until it
        // gets a type here.
        return when (items[position]) {
            is WishlistUi.Product -> TYPE_PRODUCT
            is WishlistUi.Header -> TYPE_HEADER
            is WishlistUi.CategoryHeader -> TYPE_CATEGORY_HEADER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Runs before each row is filled, including the rebinds that follow setItems.
        onDisplay.invoke()
        when (holder) {
            is ProductCardViewHolder -> {
                // The cast holds because this holder was created from the view type of this same
                // position.
                holder.bind((items[position] as WishlistUi.Product).product, position)
            }
            is HeaderViewHolder -> holder.bindHeader(items[position] as WishlistUi.Header)
            is CategoryHeaderViewHolder -> holder.bindCategoryHeader(items[position] as WishlistUi.CategoryHeader)
            else -> throw Exception("Cannot get view type in ${WishlistAdapter::class.java} for ${items[position]}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        return when (viewType) {
            TYPE_PRODUCT -> ProductCardViewHolder(
                viewBinding = InfoBlockBinding.inflate(layoutInflater, parent, false),
                productActionState = productActionState,
            )
            TYPE_HEADER -> HeaderViewHolder(
                binding = WishlistHeaderBindingBase.inflate(
                    layoutInflater,
                    parent,
                    false,
                ),
            )
            TYPE_CATEGORY_HEADER -> CategoryHeaderViewHolder(
                BaseTextBinding.inflate(
                    layoutInflater,
                    parent,
                    false,
                ),
            )
            else -> throw Exception("Unknown view type in ${WishlistAdapter::class.java}: $viewType")
        }
    }

    companion object {
        // View types returned by getItemViewType
        private const val TYPE_PRODUCT = 0
        private const val TYPE_HEADER = 1
        private const val TYPE_CATEGORY_HEADER = 2
    }
}
