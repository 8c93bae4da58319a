/*
 * Shows delivery mode filters as checkbox rows. The icon and label come only from
 * FilterStoreType.Store types, and the selection is written straight into each DeliveryModeFilter.
 * replaceItems clears the constructor's list and refills it with copies, and getItems returns that
 * same list.
 */
package app.filter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tortevio.android.journey.model.FilterStoreType
import com.tortevio.storelocator.tab.DeliveryModeFilter
import databinding.ItemStoreTypeBinding

class StoreTypeFilterAdapter(private val items: ArrayList<DeliveryModeFilter>) :
    RecyclerView.Adapter<StoreTypeFilterAdapter.StoreTypeViewHolder>() {

    fun getItems() = items

    override fun onBindViewHolder(holder: StoreTypeViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreTypeViewHolder {
        val binding = ItemStoreTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StoreTypeViewHolder(binding)
    }

    fun replaceItems(data: List<DeliveryModeFilter>) {
        items.clear()
        items.addAll(data.map { it.copy() })
        // Everything is rebound: each replacement redraws all rows.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class StoreTypeViewHolder(private val binding: ItemStoreTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DeliveryModeFilter) {
            // Non-Store types fall back to resource id 0.
            binding.icon.setImageResource((item.storeType as? FilterStoreType.Store)?.iconId ?: 0)
            binding.icon.setColorFilter(Color.BLACK)
            // Detaching first keeps a recycled holder's old listener from writing this item's
            // state into the previously bound item.
            binding.checkbox.setOnCheckedChangeListener(null)
            binding.checkbox.isChecked = item.isSelected
            // Non-Store types set the text to null, so the checkbox shows no label.
            binding.checkbox.text = (item.storeType as? FilterStoreType.Store)?.textId?.let {
                itemView.context.getString(
                    it
                )
            }
            binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                item.isSelected = isChecked
            }
            // The item is updated before the flip; the flip also fires the listener, which stores
            // the same value.
            binding.root.setOnClickListener {
                item.isSelected = !binding.checkbox.isChecked
                binding.checkbox.isChecked = !binding.checkbox.isChecked
            }
        }
    }
}
