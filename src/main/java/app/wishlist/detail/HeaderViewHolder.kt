/*
 * Binds the wishlist header row by handing the whole header item to the binding's item variable.
 */
package app.wishlist.detail

import androidx.recyclerview.widget.RecyclerView
import app.binding2.WishlistHeaderBindingBase

internal class HeaderViewHolder(private val binding: WishlistHeaderBindingBase) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindHeader(item: WishlistUi.Header) {
        binding.item = item
    }
}
