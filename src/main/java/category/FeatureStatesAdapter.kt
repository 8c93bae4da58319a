/*
 * Shows a fixed list of category states as checkable chips whose checked state mirrors isExpanded,
 * passing the tapped item to onClick.
 */
package category

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip

class FeatureStatesAdapter(
    private val items: List<FeatureStates>,
    private val onClick: (FeatureStates) -> Unit
) : RecyclerView.Adapter<FeatureStatesAdapter.ViewHolder>() {

    class ViewHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(Chip(parent.context))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.chip.text = item.category.title
        holder.chip.isCheckable = true
        holder.chip.isChecked = item.isExpanded
        // Set on each bind so a recycled chip reports its current item; the adapter neither
        // changes isExpanded nor notifies itself, so the stored state shows again only on the next
        // bind.
        holder.chip.setOnClickListener { onClick(item) }
    }
}
