/*
 * Binds a select option as a tappable row with a title and an optional subtitle, laid out like the
 * categories row. A tap passes the bound item to the callback.
 */
package filter.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryModel.OptionItem.SelectOption
import app.ui.binding.ImageTextBinding
import app.ui.extensions.setBoldText

class SubtitleViewHolder(
    private val binding: ImageTextBinding,
) : RecyclerView.ViewHolder(binding.root) {

    private fun onItemClick(
        onItemClickListener: (SelectOption) -> Unit,
        item: SelectOption,
        view: View,
    ) {
        onItemClickListener(item)
    }

    fun bind(item: SelectOption, onItemClickListener: (SelectOption) -> Unit) {
        binding.root.setOnClickListener { onItemClick(onItemClickListener, item, it) }

        binding.run {
            title.text = item.parentLabel
            // The bold title and the visible subtitle both depend on childSelectedLabel being
            // non-null, so they change together.
            title.setBoldText(item.childSelectedLabel != null)

            subtitle.text = item.childSelectedLabel
            subtitle.visibility = if (item.childSelectedLabel != null) View.VISIBLE else View.GONE
        }
    }
}
