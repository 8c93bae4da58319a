/*
 * Binds a classic item as a radio button; its checked-change events pass the bound item to the
 * constructor's callback.
 */
package filter.ui.holder

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryModel.CategoryItem.ClassicItem
import app.ui.binding.RadioFrameBinding

class RadioViewHolder(
    private val binding: RadioFrameBinding,
    private val onItemClickListener: (ClassicItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private fun onItemCheckedChanged(
        item: ClassicItem,
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        onItemClickListener(item)
    }

    fun bind(item: ClassicItem) {
        with(binding.radioButton) {
            // Removing the listener before setting isChecked stops the bind itself from reporting
            // a change; the listener is reattached afterwards.
            setOnCheckedChangeListener(null)
            text = item.label
            isChecked = item.isSelected
        }

        binding.radioButton.setOnCheckedChangeListener { btnView, isChecked ->
            onItemCheckedChanged(item, btnView, isChecked)
        }
    }
}
