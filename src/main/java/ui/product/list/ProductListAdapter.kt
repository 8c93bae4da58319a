/*
 * RecyclerView adapter that shows a fixed list of product states as cards. Each card inflates its
 * own binding, and every view holder gets the same callbacks object.
 */
package ui.product.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.offer.BffProductState
import app.offer.ProductCallbacks
import app.product.card.ProductCardViewHolder
import app.product.databinding.InfoBlockBinding

class ProductListAdapter(
    private var items: List<BffProductState>,
    private val productActionState: ProductCallbacks
) : RecyclerView.Adapter<ProductCardViewHolder>() {
    /**
     * Made from the first parent's context and reused for every later card.
     */
    private lateinit var layoutInflater: LayoutInflater

    override fun onBindViewHolder(holder: ProductCardViewHolder, position: Int) {
        // The holder receives the item along with its adapter position.
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCardViewHolder {
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = InfoBlockBinding.inflate(
            layoutInflater, parent, false
        )
        return ProductCardViewHolder(binding, productActionState)
    }

    /**
     * The count follows the list passed in, since nothing in the adapter replaces it.
     */
    override fun getItemCount(): Int = items.size
}
