package app.orderagain

import androidx.recyclerview.widget.RecyclerView
import titlebinding.TitleBinding

/**
 * Holder for title rows; the text is set again on every bind.
 */
class TitleViewHolder(private val binding: TitleBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindTitle(item: String) {
        binding.setTitle(item)
    }
}
