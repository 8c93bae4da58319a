/*
 * Holds the text binding for one category heading row and writes the already resolved title string
 * into it.
 */
package app.favorite

import androidx.recyclerview.widget.RecyclerView
import app.binding2.BaseTextBinding

class CategoryTitleViewHolder(private val binding: BaseTextBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindTitle(item: String) {
        binding.setText(item)
    }
}
