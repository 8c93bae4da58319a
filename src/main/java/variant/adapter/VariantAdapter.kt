/*
 * Displays a fixed list of variant values: onCreateViewHolder inflates an item for any viewType
 * into a VariantViewHolder sharing the adapter's callback, and onBindViewHolder binds the variant
 * at each position.
 */
package variant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tortevio.product.variant.data.VariantValueUi
import databinding.ItemVariantBinding

class VariantAdapter(
    private val variants: List<VariantValueUi>,
    private val callback: (VariantValueUi) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = variants.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VariantViewHolder -> holder.bind(variants[position])
            else -> throw Exception("Unknown holder type in ${VariantAdapter::class.java}: $holder")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VariantViewHolder(
            ItemVariantBinding
                .inflate(LayoutInflater.from(parent.context), parent, false),
            callback
        )
    }
}
