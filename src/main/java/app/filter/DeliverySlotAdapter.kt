/*
 * Shows delivery slot filters as checkbox rows in a RecyclerView and writes each row's checked
 * state straight back into its DeliverySlotFilter. The adapter keeps the list it was constructed
 * with and mutates it in place, so getItems always returns the objects the rows edit.
 */
package app.filter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tortevio.storelocator.filter.models.DeliverySlotFilter
import databinding.ItemStoreTypeBinding

class DeliverySlotAdapter(private val items: ArrayList<DeliverySlotFilter>) :
    RecyclerView.Adapter<DeliverySlotAdapter.DeliverySlotViewHolder>() {

    fun getItems() = items

    override fun onBindViewHolder(holder: DeliverySlotViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliverySlotViewHolder {
        val binding = ItemStoreTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DeliverySlotViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(data: List<DeliverySlotFilter>) {
        items.clear()
        // The rows hold the objects made by copy(), so a tap changes the adapter's items rather
        // than the objects in data.
        items.addAll(data.map { it.copy() })
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class DeliverySlotViewHolder(private val binding: ItemStoreTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DeliverySlotFilter) {
            binding.icon.setImageResource(item.iconId)
            binding.icon.setColorFilter(Color.BLACK)
            // A recycled holder still has the listener for its previous item, and the isChecked
            // assignment below would fire it and overwrite that item's selection.
            binding.checkbox.setOnCheckedChangeListener(null)
            binding.checkbox.isChecked = item.isSelected
            binding.checkbox.text = itemView.context.getString(item.textId)
            binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                item.isSelected = isChecked
            }

            // The item is set first, then the checkbox is flipped; the flip fires the listener,
            // which writes the same value again.
            binding.root.setOnClickListener {
                item.isSelected = !binding.checkbox.isChecked
                binding.checkbox.isChecked = !binding.checkbox.isChecked
            }
        }
    }
}
