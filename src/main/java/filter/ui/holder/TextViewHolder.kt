/*
 * Binds a range option as a tappable icon-text row labelled with its name, and passes the bound
 * item to the callback on a tap.
 */
package filter.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryModel.OptionItem.RangeOption
import app.ui.binding.IconTextBinding
import app.ui.extensions.setBoldText

class TextViewHolder(
    private val binding: IconTextBinding,
) : RecyclerView.ViewHolder(binding.root) {

    private fun onItemClick(
        onItemClickListener: (RangeOption) -> Unit,
        item: RangeOption,
        view: View,
    ) {
        onItemClickListener(item)
    }

    fun bind(
        item: RangeOption,
        onItemClickListener: (RangeOption) -> Unit,
    ) {
        binding.root.setOnClickListener { onItemClick(onItemClickListener, item, it) }

        binding.run {
            label.text = item.name
            // The label is bold only while isSelectedInRange is true, and goes back to normal
            // weight when a row is rebound.
            label.setBoldText(item.isSelectedInRange)
        }
    }
}
