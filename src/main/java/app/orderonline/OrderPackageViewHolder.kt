/*
 * Shows an order summary through data binding and its sub-orders in a nested vertical list. Each
 * sub-order is bound by OrderPackageAdapter with the callback passed in.
 */
package app.orderonline

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.databinding.OrderPackageBinding
import app.order.ui.OrderViewState.OrderSummaryViewState
import app.order.ui.OrderViewState.SubOrderViewState
import app.ui.extensions.addSpacingDecoration
import app.util.dpToPx
import app.viewholder.BindingViewHolder

internal class OrderPackageViewHolder(
    binding: OrderPackageBinding,
    private val callback: (OrderItemAction, SubOrderViewState) -> Unit,

    ) : BindingViewHolder<OrderPackageBinding, OrderSummaryViewState>(binding) {

    init {
        // The layout manager and the 8 dp spacing are set once in init, because the holder is
        // reused across binds.
        binding.itemsList.apply {
            layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            addSpacingDecoration(8.dpToPx().toFloat())
        }
    }

    override fun bind(data: OrderSummaryViewState) {
        binding.summary = data
        binding.itemsList.adapter = OrderPackageAdapter(data.getSubOrderItems(), callback)
        // Applies the summary binding right away instead of on the next frame, so the row has its
        // content before the list measures it.
        binding.executePendingBindings()
    }
}
