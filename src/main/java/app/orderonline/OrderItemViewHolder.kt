/*
 * Binds one sub-order into an order row: date, reference, coloured status, product count, amount,
 * up to four product icons, an optional return status and the action buttons. Each click handler
 * forwards an OrderItemAction with the bound state to the callback given at construction, so the
 * owner of that callback decides what happens. bind must run on every reuse of the holder, since
 * it resets all texts, visibilities, the icon adapter and the click listeners.
 */
package app.orderonline

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.databinding.OrderItemBinding
import app.order.mapping.DeliveryType
import app.order.mapping.OrderState
import app.order.status.getLocalizedString
import app.order.status.getStatusColor
import app.order.status.getStatusLabel
import app.order.ui.OrderViewState.SubOrderViewState
import app.ui.extensions.setVisible
import app.ui.extensions3.setTextOrHide

internal class OrderItemViewHolder(
    private val binding: OrderItemBinding,
    private val callback: (OrderItemAction, SubOrderViewState) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Shared click handlers. Taps on the row and on the detail button both report DETAIL.
     */
    companion object {

        private fun onRootClicked(holder: OrderItemViewHolder, item: SubOrderViewState, view: View) {
            holder.callback.invoke(OrderItemAction.DETAIL, item)
        }

        private fun onDetailClicked(holder: OrderItemViewHolder, item: SubOrderViewState, view: View) {
            holder.callback.invoke(OrderItemAction.DETAIL, item)
        }

        private fun onOrderAgainClicked(holder: OrderItemViewHolder, item: SubOrderViewState, view: View) {
            holder.callback.invoke(OrderItemAction.ORDER_AGAIN, item)
        }

        private fun onWithdrawalClicked(holder: OrderItemViewHolder, item: SubOrderViewState, view: View) {
            holder.callback.invoke(OrderItemAction.WITHDRAWAL, item)
        }
    }

    init {
        // Set once per holder because holders are reused. bind only swaps the icon adapter.
        binding.subOrdersList.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
    }

    fun bind(data: SubOrderViewState) = binding.run {
        val context = root.context
        // Only the first four images are shown. Null images give a single empty entry, so the
        // strip still has one cell.
        val imageUrls = data.productImages?.take(4) ?: listOf("")
        root.setOnClickListener { onRootClicked(this@OrderItemViewHolder, data, it) }
        // A new IconAdapter is attached on every bind, and then layout of the strip is suppressed.
        // While suppressed, the strip also drops scroll calls and touch events.
        subOrdersList.apply {
            adapter = IconAdapter(imageUrls)
            suppressLayout(true)
        }
        dayText.text = data.dayOfMonth
        monthText.text = data.monthLabel
        subOrderReference.text = data.subOrder.subOrderReference.getLocalizedString(context)
        status.text = data.subOrder.status.getStatusLabel(context)
        status.setTextColor(ContextCompat.getColor(context, data.subOrder.status.getStatusColor()))
        productsCount.text = data.getProductsCountText(context)
        amount.text = data.amountText
        // The withdrawal button shows only for pick-up sub-orders in AVAILABLE state that are not
        // isHPlusX. Any other combination hides it and removes its space.
        withdrawalButton.visibility = if (data.subOrder.deliveryCode == DeliveryType.PICK_UP
            && data.subOrder.status == OrderState.AVAILABLE
            && data.subOrder.isHPlusX.not()) View.VISIBLE else View.GONE
        orderAgainButton.visibility = if (data.isClosed()) View.VISIBLE else View.GONE
        val returnStatus = data.subOrder.returnStatus
        // Visibility is set in both branches, so a recycled row never keeps a return status from
        // an earlier sub-order.
        if (returnStatus == null) {
            returnStatusContainer.setVisible(false)
        } else {
            returnStatusContainer.setVisible(true)
            returnStatusText.setText(returnStatus)
        }
        contextText.setTextOrHide(data.getDeliveryLabel(context))
        // Listeners are replaced on every bind so each one captures the current data, not the
        // sub-order the holder showed before.
        detailButton.setOnClickListener { onDetailClicked(this@OrderItemViewHolder, data, it) }
        orderAgainButton.setOnClickListener { onOrderAgainClicked(this@OrderItemViewHolder, data, it) }
        withdrawalButton.setOnClickListener { onWithdrawalClicked(this@OrderItemViewHolder, data, it) }
    }
}
