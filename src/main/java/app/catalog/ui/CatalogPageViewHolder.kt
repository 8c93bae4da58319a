/*
 * Loads a catalog page's thumbnail with rounded corners and reports that page when the image is
 * tapped.
 */
package app.catalog.ui

import androidx.recyclerview.widget.RecyclerView
import app.catalog.binding.ImageViewBinding
import app.res.DimenRes
import app.ui.extensions3.loadRoundedImage
import app.util.getViewContext
import com.tortevio.catalog.model.CatalogPage

internal class CatalogPageViewHolder(
    private val binding: ImageViewBinding,
    private val callback: (CatalogPage) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: CatalogPage) {
        // The corner radius dimension is read again on every bind and truncated from Float to Int.
        binding.image.loadRoundedImage(
            url = item.thumbUrl,
            cornersRadius = this@CatalogPageViewHolder.getViewContext().resources.getDimension(DimenRes.corner_radius).toInt(),
            true
        )
        // The listener is replaced on each bind, so a recycled holder reports its current page.
        binding.image.setOnClickListener { callback.invoke(item) }
    }
}
