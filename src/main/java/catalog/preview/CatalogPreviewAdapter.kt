/*
 * Shows a fixed list of catalog preview cards. It inflates one card binding per holder and hands
 * each holder the shared click callback. Holders then report the tapped item and its adapter
 * position, and the item count is just the list size.
 */
package catalog.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.catalog.binding.CardItemBinding
import com.tortevio.catalog.model.ui.CatalogPreviewUi

internal class CatalogPreviewAdapter(
    private val items: List<CatalogPreviewUi>,
    private val callback: (item: CatalogPreviewUi, position: Int) -> Unit
) : RecyclerView.Adapter<CatalogPreviewViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogPreviewViewHolder {
        val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The same callback instance goes to every holder, so all cards report taps to one place.
        return CatalogPreviewViewHolder(binding, callback)
    }

    override fun onBindViewHolder(holder: CatalogPreviewViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
