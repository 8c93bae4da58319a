/*
 * Binds a categories option as a tappable row. The parent label is the title, and the selected
 * child's label, if any, is the subtitle. A tap passes the bound item to the given callback.
 */
package filter.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryModel.OptionItem.CategoriesOption
import app.ui.binding.ImageTextBinding
import app.ui.extensions.setBoldText

class LabelViewHolder(
    private val binding: ImageTextBinding,
) : RecyclerView.ViewHolder(binding.root) {

    private fun onItemClick(
        onItemClickListener: (CategoriesOption) -> Unit,
        item: CategoriesOption,
        view: View,
    ) {
        onItemClickListener(item)
    }

    fun bind(
        item: CategoriesOption,
        onItemClickListener: (CategoriesOption) -> Unit,
    ) {
        binding.root.setOnClickListener { onItemClick(onItemClickListener, item, it) }

        binding.run {
            title.text = item.parentLabel
            // When a child is selected, the title is bold and the subtitle is shown; with none,
            // the title is normal and the subtitle is gone.
            title.setBoldText(item.childSelectedLabel != null)

            subtitle.text = item.childSelectedLabel
            subtitle.visibility = if (item.childSelectedLabel != null) View.VISIBLE else View.GONE
        }
    }
}
