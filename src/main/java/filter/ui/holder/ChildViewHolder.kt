/*
 * Shows one category child as a labelled row and routes each tap by whether that child has
 * children of its own. bind sets the click listener and the views from the item. A tap then goes
 * through onItemClick to one of the two constructor callbacks, and the holder keeps no other
 * state.
 */
package filter.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryChildUi
import app.ui.binding.RadioItemBinding

class ChildViewHolder(
    private val binding: RadioItemBinding,
    private val onChildClickListener: (CategoryChildUi) -> Unit,
    private val onSelectChildClickListener: (CategoryChildUi) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private fun onItemClick(
        item: CategoryChildUi,
        view: View,
    ) {
        if (item.hasChild) {
            onChildClickListener(item)
        } else {
            onSelectChildClickListener(item)
        }
    }

    fun bind(item: CategoryChildUi) {
        binding.root.setOnClickListener { onItemClick(item, it) }

        binding.run {
            label.text = item.titleLabel.resolve(label.context)
            // A row with children shows the indicator and hides the selection control, and a leaf
            // row does the reverse, so exactly one of the two is visible.
            ivIndicatorHasChildren.visibility = if (item.hasChild) View.VISIBLE else View.GONE
            ivSelected.visibility = if (!item.hasChild) View.VISIBLE else View.GONE
            ivSelected.isChecked = item.isSelected
        }
    }
}
