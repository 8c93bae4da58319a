/*
 * Lists order filters as radio buttons, checks the one equal to currentFilter and reports taps
 * through onSelected. The adapter never changes currentFilter, which is a val, so showing a
 * different selection needs a new adapter.
 */
package app.order.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.databinding.OrderFilterItemBinding
import com.tortevio.android.order.model.OrderOnlineFilter

class OrderFilterAdapter(
    private val items: List<OrderOnlineFilter>,
    val currentFilter: OrderOnlineFilter,
    private val onSelected: (OrderOnlineFilter) -> Unit
) : RecyclerView.Adapter<OrderFilterAdapter.FilterViewHolder>() {


    /**
     * Declared inner so bind can read the outer adapter's currentFilter.
     */
    inner class FilterViewHolder(
        private val binding: OrderFilterItemBinding,
        private val onSelected: (OrderOnlineFilter) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OrderOnlineFilter) {
            // The label comes from the filter's context-aware toString, built with the radio
            // button's own context.
            binding.radioButton.text = binding.radioButton.context.let {
                item.toString(it)
            }
            // Equality decides the checked state; with items A and B and currentFilter B, only B's
            // button is checked.
            binding.radioButton.isChecked = currentFilter == item
            binding.radioButton.setOnClickListener { onSelected.invoke(item) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderFilterAdapter.FilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = OrderFilterItemBinding.inflate(inflater, parent, false)
        return FilterViewHolder(binding, onSelected)
    }

    override fun onBindViewHolder(holder: OrderFilterAdapter.FilterViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
