/*
 * Shows a list of product states in a RecyclerView, inflating one info-block row per item and
 * binding it with its position.
 */
package app.product.action

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.offer.BffProductState
import app.offer.ProductCallbacks
import app.product.databinding.InfoBlockBinding

/**
 * The same callbacks object is handed to every view holder this adapter creates.
 */
internal class ProductActionAdapter(
    private var items: List<BffProductState>,
    private val productActionState: ProductCallbacks,
) : RecyclerView.Adapter<ProductActionViewHolder>() {
    /**
     * Position stays below getItemCount, so items[position] is in range.
     */
    override fun onBindViewHolder(holder: ProductActionViewHolder, position: Int) = holder.bind(items[position], position)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductActionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = InfoBlockBinding.inflate(inflater, parent, false)
        return ProductActionViewHolder(binding, productActionState)
    }

    override fun getItemCount(): Int = items.size
}
