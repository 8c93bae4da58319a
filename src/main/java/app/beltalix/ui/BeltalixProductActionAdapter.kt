/*
 * Shows product cards in a RecyclerView. Each row is an InfoBlockBinding wrapped in a
 * ProductCardViewHolder, and every holder shares the single ProductCallbacks given to this
 * adapter. Binding passes the item together with its position, and setItems replaces the list and
 * redraws all rows.
 */
package app.beltalix.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.offer.BffProductState
import app.offer.ProductCallbacks
import app.product.card.ProductCardViewHolder
import app.product.databinding.InfoBlockBinding

internal class BeltalixProductActionAdapter(
    private var items: List<BffProductState>,
    private val productActionState: ProductCallbacks
) : RecyclerView.Adapter<ProductCardViewHolder>() {
    private lateinit var layoutInflater: LayoutInflater

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(items: List<BffProductState>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCardViewHolder {
        // The inflater is built once from the first parent's context and reused for later holders;
        // as a lateinit field it must not be read before this check.
        if (!this::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val binding = InfoBlockBinding.inflate(layoutInflater, parent, false)
        return ProductCardViewHolder(viewBinding = binding, productActionState = productActionState)
    }

    override fun onBindViewHolder(holder: ProductCardViewHolder, position: Int) {
        holder.bind(data = items[position], position = position)
    }
}
