/*
 * Shows tracking reference strings as text cards and reports taps by adapter position.
 * onBindViewHolder hands the string at each position to the holder, which formats it and wires the
 * card's click back to onTrackClick.
 */
package app.tracking3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.common.StringResources
import app.order.databinding.ItemTextCardBinding

class ProductTrackingAdapter(
    private val trackingReferences: List<String>,
    val onTrackClick: (position: Int) -> Unit
) : RecyclerView.Adapter<ProductTrackingAdapter.ProductTrackingViewHolder>() {

    override fun onBindViewHolder(holder: ProductTrackingViewHolder, position: Int) {
        holder.bind(trackingReferences[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductTrackingViewHolder =
        ProductTrackingViewHolder(ItemTextCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))


    override fun getItemCount(): Int = trackingReferences.size


    inner class ProductTrackingViewHolder(private val binding: ItemTextCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(trackingReference: String) {
            with(binding) {
                subtitleText.text = itemView.context.getString(StringResources.trackingReferenceFormat, trackingReference)
                // The position is read when the click happens, not at bind time, so it stays
                // correct after items move; the caller maps it back to its own list.
                root.setOnClickListener { onTrackClick(bindingAdapterPosition) }
            }
        }
    }
}
