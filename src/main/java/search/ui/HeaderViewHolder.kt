/*
 * Shows a section header whose text is a string resource taken from the bound item and resolved
 * through the view's context.
 */
package search.ui

import android.content.Context
import com.tortevio.search.model.SearchHeaderUi
import layout.bindings.ItemTextBinding

class HeaderViewHolder(
    private val binding: ItemTextBinding
) : SearchViewHolder<SearchHeaderUi>(binding.root) {

    private val context: Context get() = binding.root.context

    override fun bind(data: SearchHeaderUi, position: Int) {
        binding.root.text = context.getString(data.title)
    }
}
