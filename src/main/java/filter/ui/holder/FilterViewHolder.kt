/*
 * Binds a boolean filter option as a checkbox row whose label can carry a start icon looked up by
 * drawable name. bind sets or clears that icon, then wires the checkbox and label from the
 * option's state. A click bolds the label before calling the callback.
 */
package filter.ui.holder

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryModel.OptionItem.BooleanOption
import app.ui.binding.CheckRowBinding
import app.ui.extensions.setBoldText

class FilterViewHolder(
    private val binding: CheckRowBinding,
) : RecyclerView.ViewHolder(binding.root) {

    private fun onFilterClick(
        item: BooleanOption,
        onItemClickListener: (BooleanOption) -> Unit,
        view: View,
    ) {
        // This bolds for the state the tap moves to, because item was captured at bind and still
        // holds the old isSelected.
        binding.textLabelFilter.setBoldText(!item.isSelected)
        onItemClickListener(item)
    }

    fun bind(
        item: BooleanOption,
        onItemClickListener: (BooleanOption) -> Unit,
    ) {
        val context = itemView.context

        val icon = item.icon
        val drawable =
            icon?.let {
                @SuppressLint("DiscouragedApi")
                val drawableId = context.resources.getIdentifier(it, "drawable", context.packageName).takeIf { id -> id != 0 }
                drawableId?.let { id ->
                    ContextCompat.getDrawable(context, id)?.also { visibleDrawable ->
                        binding.textLabelFilter.setCompoundDrawablesRelativeWithIntrinsicBounds(visibleDrawable, null, null, null)
                    }
                }
            }
        // Clears any icon a recycled row kept when the option has no icon name, the name is
        // unknown or the drawable does not load.
        if (drawable == null) {
            binding.textLabelFilter.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
        binding.checkBox.setOnClickListener { onFilterClick(item, onItemClickListener, it) }
        binding.checkBox.isChecked = item.isSelected
        binding.textLabelFilter.text = item.label
        binding.textLabelFilter.setBoldText(item.isSelected)
    }
}
