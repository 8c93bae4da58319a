/*
 * Holds one title row and writes the given string into its binding.
 */
package app.orderagain

import androidx.recyclerview.widget.RecyclerView
import app.order.databinding.BindingBase

class TitleViewHolder(private val binding: BindingBase) : RecyclerView.ViewHolder(binding.root) {
    fun bindTitle(item: String) {
        binding.setText(item)
    }
}
