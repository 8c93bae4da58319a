/*
 * Feeds a list of product states into a RecyclerView as one product card per item. Each card gets
 * the shared callbacks object when it is created, and its item and position when it is bound.
 * setItems replaces the whole list and redraws every card.
 */
package ui.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.product.databinding.InfoBlockBinding
import app.offer.BffProductState
import app.offer.ProductCallbacks
import app.product.card.ProductCardViewHolder

class ProductAdapter(
    private var items: List<BffProductState>,
    private val productActionState: ProductCallbacks
) : RecyclerView.Adapter<ProductCardViewHolder>() {

    private lateinit var layoutInflater: LayoutInflater

    override fun onBindViewHolder(holder: ProductCardViewHolder, position: Int) =
        holder.bind(items[position], position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCardViewHolder {

        // The inflater is taken from the first parent's context and reused for every later card.
        if (!::layoutInflater.isInitialized)
            layoutInflater = LayoutInflater.from(parent.context)

        return InfoBlockBinding.inflate(layoutInflater, parent, false)
            .let { binding -> ProductCardViewHolder(binding, productActionState) }
    }

    fun setItems(data: List<BffProductState>) {
        items = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
