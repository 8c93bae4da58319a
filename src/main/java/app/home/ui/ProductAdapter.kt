/*
 * Shows product cards built from BffProductState, passing each card the shared callbacks, the hub
 * position and its own adapter position. updateProducts sets all three fields and then redraws
 * every row.
 */
package app.home.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bundle.ProductCardView
import app.offer.BffProductState
import app.offer.ProductCallbacks
import kotlin.properties.Delegates

class ProductAdapter : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {
    /**
     * notNull and lateinit both throw if read before they are set, so updateProducts must run
     * before any bind; until then the item count is 0 and nothing binds.
     */
    private var hubPosition by Delegates.notNull<Int>()
    private var products = listOf<BffProductState>()
    private lateinit var productActionState: ProductCallbacks

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) { holder.bind(products[position], productActionState) }
    override fun getItemCount() = products.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductViewHolder(ProductCardView(parent.context))

    fun updateProducts(data: List<BffProductState>, position: Int, actionState: ProductCallbacks) {
        products = data; productActionState = actionState; hubPosition = position
        notifyDataSetChanged()
    }

    inner class ProductViewHolder(private val view: ProductCardView) : RecyclerView.ViewHolder(view) {
        fun bind(item: BffProductState, action: ProductCallbacks) {
            view.bind(item, action, hubPosition, absoluteAdapterPosition)
        }
    }
}
