/*
 * Binds a rating item as a rating bar plus a checkbox whose label is bold when selected.
 * Checked-change events are forwarded to the callback.
 */
package filter.ui.holder

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryModel.CategoryItem
import app.category.CategoryModel.CategoryItem.RatingItem
import app.ui.binding.RatingItemBinding
import app.ui.extensions.setBoldText

class RatingViewHolder(
    private val binding: RatingItemBinding,
    private val onItemClickListener: (CategoryItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private fun onItemCheckedChanged(
        item: RatingItem,
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        onItemClickListener(item)
    }

    fun bind(item: RatingItem) {
        // The bar shows item.rating as a Float, so a rating of 4 displays as 4.0.
        binding.ratingBar.rating = item.rating.toFloat()

        with(binding.checkBox) {
            // The listener stays off while the checkbox is updated, so binding does not trigger
            // the callback.
            setOnCheckedChangeListener(null)
            text = item.label
            isChecked = item.isSelected
            setBoldText(item.isSelected)
        }

        binding.checkBox.setOnCheckedChangeListener { btnView, isChecked ->
            onItemCheckedChanged(item, btnView, isChecked)
        }
    }
}
