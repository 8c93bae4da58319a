/*
 * Shows one category header row by resolving its title resource with the row's context and
 * assigning it to the binding's text.
 */
package app.wishlist.detail

import androidx.recyclerview.widget.RecyclerView
import app.binding2.BaseTextBinding

internal class CategoryHeaderViewHolder(private val binding: BaseTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindCategoryHeader(item: WishlistUi.CategoryHeader) {
        binding.apply {
            text = item.title.resolve(binding.root.context)
        }
    }
}
