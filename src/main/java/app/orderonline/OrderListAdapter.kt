/*
 * Pages a mixed list of order states into a RecyclerView. Sub-order states become
 * OrderItemViewHolder rows, and any other state becomes an OrderPackageViewHolder that lists its
 * own sub-orders. Both holders get the same action callback, so taps in top-level and nested rows
 * reach one handler. DiffUtil keys sub-orders by their reference, and onDisplay receives the
 * current item count each time a row is bound.
 */
package app.orderonline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.order.databinding.OrderItemBinding
import app.order.databinding.OrderPackageBinding
import app.order.ui.OrderViewState
import app.order.ui.OrderViewState.OrderSummaryViewState
import app.order.ui.OrderViewState.SubOrderViewState

internal class OrderListAdapter(
    private val callback: (OrderItemAction, SubOrderViewState) -> Unit,
    private val onDisplay: (count: Int) -> Unit
) : PagingDataAdapter<OrderViewState, RecyclerView.ViewHolder>(ITEM_DIFF_CALLBACK) {
    companion object {
        /**
         * Only two sub-order states can match. Any other state always compares as a different
         * item, so on each new page list it is removed and inserted again rather than rebound.
         */
        private val ITEM_DIFF_CALLBACK = object : DiffUtil.ItemCallback<OrderViewState>() {
            // Contents are judged by SubOrderViewState's equals (it has none of its own, so the same
            // instance), so a newly loaded state of the same sub-order triggers a rebind.
            override fun areContentsTheSame(
                oldItem: OrderViewState,
                newItem: OrderViewState
            ) = if (oldItem is SubOrderViewState && newItem is SubOrderViewState) {
                oldItem == newItem
            } else {
                false
            }

            override fun areItemsTheSame(
                oldItem: OrderViewState,
                newItem: OrderViewState
            ) = if (oldItem is SubOrderViewState && newItem is SubOrderViewState) {
                // Two sub-order states count as the same row when their sub-order references are
                // equal, whatever their other fields hold.
                oldItem.subOrder.subOrderReference == newItem.subOrder.subOrderReference
            } else {
                false
            }
        }
    }

    /**
     * Type 0 is a sub-order row. Type 1 covers every other value getItem returns.
     */
    override fun getItemViewType(position: Int) = if (getItem(position) is SubOrderViewState) {
        0
    } else {
        1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Runs before binding, on every bind, with the adapter's total item count rather than the
        // position.
        onDisplay.invoke(itemCount)
        val item = getItem(position)
        // Each cast matches the holder chosen through getItemViewType for this position.
        when (holder) {
            is OrderItemViewHolder -> holder.bind(item as SubOrderViewState)
            is OrderPackageViewHolder -> holder.bind(item as OrderSummaryViewState)
            else -> throw Exception("Unknown holder type in ${OrderListAdapter::class.java}: $holder")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 0 yields a package holder.
        return if (viewType == 0) {
            val binding = OrderItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            OrderItemViewHolder(binding, callback)
        } else {
            val binding = OrderPackageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            OrderPackageViewHolder(binding, callback)
        }
    }
}
