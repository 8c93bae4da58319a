/*
 * Shows a replaceable list of WishlistItem rows, each inflated from the checkbox item layout.
 * Every holder gets the same callback, which receives the item and its new checked state.
 */
package app.wishlist.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tortevio.android.wishlist.add.product.data.WishlistItem
import wishlistbinding.WishlistItemBinding

class WishlistAdapter(
    private var items: List<WishlistItem>,
    private val onItemClickListener: (WishlistItem, Boolean) -> Unit,
) : RecyclerView.Adapter<WishlistViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): WishlistViewHolder {
        val binding = WishlistItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return WishlistViewHolder(binding, onItemClickListener)
    }

    override fun onBindViewHolder(
        holder: WishlistViewHolder,
        position: Int,
    ) = holder.bind(items[position])

    fun updateWishlists(wishlists: List<WishlistItem>) {
        this.items = wishlists
        // The adapter keeps the caller's list reference rather than a copy. Calling
        // notifyDataSetChanged makes every visible row rebind against the new list.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
