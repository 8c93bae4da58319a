/*
 * Shows a fixed list of catalog pages in a RecyclerView, inflating one image binding per holder
 * and handing every holder the same click callback, which receives the tapped page.
 */
package app.catalog.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.catalog.binding.ImageViewBinding
import com.tortevio.catalog.model.CatalogPage

internal class CatalogPageAdapter(
    private val items: List<CatalogPage>,
    private val callback: (CatalogPage) -> Unit
) : RecyclerView.Adapter<CatalogPageViewHolder>() {

    override fun onBindViewHolder(holder: CatalogPageViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * attachToRoot is false because RecyclerView attaches the holder's view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogPageViewHolder =
        CatalogPageViewHolder(
            ImageViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            callback
        )

    override fun getItemCount() = items.size
}
