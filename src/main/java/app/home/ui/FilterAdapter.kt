/*
 * Shows the active filters as text rows and passes the tapped ActiveFilter to onFilterClick.
 * submitItems replaces the whole list and redraws every row, so callers hand over the full current
 * set each time.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SingleTextBinding
import app.plp.hilt.ActiveFilter

class FilterAdapter(
    private var items: List<ActiveFilter>,
    private val onFilterClick: (ActiveFilter) -> Unit
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    fun submitItems(items: List<ActiveFilter>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(binding, onFilterClick)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class FilterViewHolder(
        private val viewBinding: SingleTextBinding,
        private val onFilterClick: (ActiveFilter) -> Unit
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: ActiveFilter) {
            viewBinding.text.text = item.label
            // Rebinding replaces the click listener, so a recycled row reports the filter it now
            // shows, not the one it held before.
            viewBinding.root.setOnClickListener { onFilterClick(item) }
        }
    }
}
