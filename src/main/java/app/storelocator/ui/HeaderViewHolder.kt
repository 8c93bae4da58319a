/*
 * Shows a header item's title in the header layout; the holder keeps no state beyond its binding.
 */
package app.storelocator.ui

import com.tortevio.storelocator.model.StoreLocatorItem
import app.storelocator.databinding.HeaderItemBinding

class HeaderViewHolder(
    private val binding: HeaderItemBinding
) : BaseViewHolder<StoreLocatorItem.Header>(binding.root) {

    override fun bind(data: StoreLocatorItem.Header, position: Int) {
        binding.tvTitle.text = data.title
    }
}
