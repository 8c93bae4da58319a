/*
 * Binds a label row by writing its text into labelView. Unlike receipt rows, it attaches no click
 * callback.
 */
package order.instore.ui

import androidx.recyclerview.widget.RecyclerView
import app.order.databinding.OrderUnitBinding
import com.tortevio.order.instore.list.ListItem

internal class OrderUnitViewHolder(
    private val binding: OrderUnitBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ListItem.LabelItem) {
        binding.labelView.text = item.label
    }
}
