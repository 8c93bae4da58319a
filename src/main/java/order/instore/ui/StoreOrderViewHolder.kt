/*
 * Binds a receipt row's store, price and date texts, and reports the whole receipt to the callback
 * when its container is tapped.
 */
package order.instore.ui

import androidx.recyclerview.widget.RecyclerView
import app.order.databinding.StoreOrderBinding
import com.tortevio.order.instore.list.ListItem

internal class StoreOrderViewHolder(
    private val binding: StoreOrderBinding,
    private val callback: (item: ListItem.ReceiptItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ListItem.ReceiptItem) {
        binding.run {
            container.setOnClickListener { callback(item) }
            storeView.text = item.storeName
            priceView.text = item.priceLabel
            // dateLabel becomes text through the row's own context each time the row is bound.
            dateView.text = item.dateLabel.resolve(itemView.context)
        }
    }
}
