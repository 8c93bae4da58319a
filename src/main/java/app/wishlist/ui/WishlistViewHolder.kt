/*
 * Binds one wishlist checkbox to its item and reports each checked-state change to the shared
 * callback.
 */
package app.wishlist.ui

import androidx.recyclerview.widget.RecyclerView
import com.tortevio.android.wishlist.add.product.data.WishlistItem
import wishlistbinding.WishlistItemBinding

class WishlistViewHolder(
    private val binding: WishlistItemBinding,
    private val onItemClickListener: (WishlistItem, Boolean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: WishlistItem) {
        // The listener is attached before isChecked is set. If a recycled checkbox's state differs
        // from item.isSelected, setting isChecked fires the callback with this item.
        binding.wishlistCheckbox.setOnCheckedChangeListener { _, isChecked ->
            onItemClickListener(item, isChecked)
        }
        binding.wishlistCheckbox.text = item.name
        binding.wishlistCheckbox.isChecked = item.isSelected
    }
}
