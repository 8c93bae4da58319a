/*
 * Binds a rating option as a tappable row that shows only its parent label, and passes the bound
 * item to the callback on a tap.
 */
package filter.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryModel.OptionItem.RatingOption
import app.ui.binding.ImageTextBinding
import app.ui.extensions.setBoldText

class LinkViewHolder(
    private val binding: ImageTextBinding,
) : RecyclerView.ViewHolder(binding.root) {

    private fun onItemClick(
        onItemClickListener: (RatingOption) -> Unit,
        item: RatingOption,
        view: View,
    ) {
        onItemClickListener(item)
    }

    fun bind(
        item: RatingOption,
        onItemClickListener: (RatingOption) -> Unit,
    ) {
        binding.root.setOnClickListener { onItemClick(onItemClickListener, item, it) }

        binding.run {
            title.text = item.parentLabel
            // The title is bold only when childSelectedLabel is non-null; this row sets no
            // subtitle.
            title.setBoldText(item.childSelectedLabel != null)
        }
    }
}
