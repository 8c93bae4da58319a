/*
 * Shows in-store products in a RecyclerView: the adapter keeps the current list, inflates a
 * LocateMapHeaderBinding row for each new holder, and hands the product at each position to the
 * holder for binding.
 */
package app.beltalix.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LocateMapHeaderBinding
import com.tortevio.defiwaaoh.model.BeltalixInstoreProduct

internal class BeltalixInstoreProductAdapter(private var items: List<BeltalixInstoreProduct>) :
    RecyclerView.Adapter<BeltalixInstoreProductViewHolder>() {
    override fun getItemCount(): Int = items.size

    fun setItems(items: List<BeltalixInstoreProduct>) {
        this.items = items
        // No per-item diff is computed, so every visible row is rebound; without this call the
        // rows would keep showing the old list.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BeltalixInstoreProductViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BeltalixInstoreProductViewHolder(
            LocateMapHeaderBinding.inflateWithParent(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BeltalixInstoreProductViewHolder, position: Int) {
        holder.bindItem(items[position])
    }
}
