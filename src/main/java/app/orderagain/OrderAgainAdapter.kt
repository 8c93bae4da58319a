/*
 * Shows a mixed list of section titles and product cards. getItemViewType maps each OrderAgainItem
 * case to a view type, onCreateViewHolder builds the matching holder, and onBindViewHolder picks
 * the bind call by holder class. Product cards receive the shared callbacks object for their
 * actions. setItems swaps the whole list at once.
 */
package app.orderagain

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.product.databinding.InfoBlockBinding
import app.offer.ProductCallbacks
import app.product.card.ProductCardViewHolder
import app.order.databinding.BindingBase

class OrderAgainAdapter(
    private var items: List<OrderAgainItem>,
    private val productActionState: ProductCallbacks
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var layoutInflater: LayoutInflater? = null

    /**
     * getOrNull makes an out-of-range position return false instead of throwing.
     */
    fun isTitlePosition(position: Int): Boolean = items.getOrNull(position) is OrderAgainItem.Title

    /**
     * Replaces the list reference and redraws every row, with no per-item change events.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<OrderAgainItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The when lists only Product and Title with no else branch, so every OrderAgainItem must
        // be one of these two.
        return when (items[position]) {
            is OrderAgainItem.Product -> VIEW_TYPE_PRODUCT
            is OrderAgainItem.Title -> VIEW_TYPE_TITLE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts are sound because RecyclerView built each holder from the view type of the
        // item at that position.
        when (holder) {
            is ProductCardViewHolder -> holder.bind(
                data = (items[position] as OrderAgainItem.Product).product,
                position = position
            )
            is TitleViewHolder -> holder.bindTitle(
                item = (items[position] as OrderAgainItem.Title).title
            )
            else -> throw Exception(
                "Cannot get view type in ${OrderAgainAdapter::class.java} for ${items[position]}"
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from the first parent's context and is reused for every later holder.
        if (layoutInflater == null) layoutInflater = LayoutInflater.from(parent.context)
        val layoutInflater = layoutInflater!!

        return when (viewType) {
            VIEW_TYPE_PRODUCT ->
                ProductCardViewHolder(InfoBlockBinding.inflate(layoutInflater, parent, false), productActionState)

            VIEW_TYPE_TITLE ->
                TitleViewHolder(BindingBase.inflate(layoutInflater, parent, false))

            else -> throw Exception("Unknown view type in ${OrderAgainAdapter::class.java}: $viewType")
        }
    }

    companion object {
        const val VIEW_TYPE_PRODUCT = 0
        const val VIEW_TYPE_TITLE = 1
    }
}
