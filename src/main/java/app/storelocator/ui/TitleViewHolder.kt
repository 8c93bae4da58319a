/*
 * Shows a title item whose title is a string resource id, resolved through the view's context each
 * time the row is bound.
 */
package app.storelocator.ui

import app.util.getViewContext
import com.tortevio.storelocator.model.StoreLocatorItem
import app.storelocator.databinding.TitleItemBinding

class TitleViewHolder(
    private val binding: TitleItemBinding
) : BaseViewHolder<StoreLocatorItem.Title>(binding.root) {

    override fun bind(data: StoreLocatorItem.Title, position: Int) {
        binding.tvTitle.text = getViewContext().getString(data.title)
    }
}
