/*
 * Lists the sub-orders of one package as OrderItemViewHolder rows inside a package row. Each row
 * gets the callback this adapter was given, so nested taps reach the same handler as top-level
 * rows. The list is fixed for the adapter's lifetime, so showing different sub-orders needs a new
 * adapter.
 */
package app.orderonline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.databinding.OrderItemBinding
import app.order.ui.OrderViewState.SubOrderViewState

internal class OrderPackageAdapter(
    private val items: List<SubOrderViewState>,
    private val callback: (OrderItemAction, SubOrderViewState) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder other than OrderItemViewHolder makes binding throw. onCreateViewHolder only
        // creates that type.
        val item = items[position]
        (holder as? OrderItemViewHolder)?.bind(item)
            ?: throw Exception("Unknown holder type in ${OrderPackageAdapter::class.java}: $holder")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = OrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderItemViewHolder(binding, callback)
    }
}
