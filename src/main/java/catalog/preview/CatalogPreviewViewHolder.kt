/*
 * Binds one catalog preview card: a rounded cover image, a date-range title and a click handler
 * that reports the item together with its current adapter position.
 */
package catalog.preview

import androidx.recyclerview.widget.RecyclerView
import app.catalog.binding.CardItemBinding
import app.res.DimenRes
import app.ui.extensions3.loadRoundedImage
import app.ui.extensions3.setTextOrHide
import app.util.getViewContext
import com.tortevio.catalog.CatalogStrings
import com.tortevio.catalog.model.ui.CatalogPreviewUi

internal class CatalogPreviewViewHolder(
    private val binding: CardItemBinding,
    private val callback: (item: CatalogPreviewUi, position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun onBind(item: CatalogPreviewUi) = binding.run {
        // bindingAdapterPosition is read when the tap happens, not at bind time, so a moved row
        // reports where it is now. It can be NO_POSITION (-1) once the holder is detached.
        cardView.setOnClickListener { callback(item, bindingAdapterPosition) }
        // The corner radius comes from a dimension resource in pixels and is truncated to Int, so
        // 12.7 becomes 12.
        image.loadRoundedImage(item.coverUrl, getViewContext().resources.getDimension(DimenRes.cornerRadius).toInt(), true)
        title.setTextOrHide(getViewContext().getString(CatalogStrings.dateRange, item.dateStart, item.dateEnd))
    }
}
