/*
 * Displays an offer row by setting its icon from the item's drawable resource id and setting its
 * message text.
 */
package app.storelocator.ui

import com.tortevio.storelocator.model.StoreLocatorItem
import app.storelocator.databinding.OfferItemBinding

class OfferViewHolder(
    private val binding: OfferItemBinding
) : BaseViewHolder<StoreLocatorItem.Offer>(binding.root) {

    override fun bind(data: StoreLocatorItem.Offer, position: Int) {
        binding.ivIcon.setImageResource(data.iconRes)
        binding.tvMessage.text = data.message
    }
}
