/*
 * Binds a classic item as a checkbox row with an optional grade icon chosen from the item's id.
 * bind sets the icon first, then updates the checkbox while its listener is detached, and
 * reattaches the listener last. Because of that order, only changes made by the user reach the
 * constructor's callback.
 */
package filter.ui.holder

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryModel.CategoryItem.ClassicItem
import app.ui.binding.CheckItemBinding
import app.ui.extensions.setVisible
import designsystem.AppDrawables

class NutriScoreViewHolder(
    private val binding: CheckItemBinding,
    private val onItemClickListener: (ClassicItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private fun getNutriScoreIcon(findId: String): Int? {
        // Checks substrings in order, so an id such as "x_nutriscore_b" gives nutriscoreB. An id
        // that contains none of the five returns null, which hides the icon.
        return when {
            findId.contains("nutriscore_a") -> AppDrawables.nutriscoreA
            findId.contains("nutriscore_b") -> AppDrawables.nutriscoreB
            findId.contains("nutriscore_c") -> AppDrawables.nutriscoreC
            findId.contains("nutriscore_d") -> AppDrawables.nutriscoreD
            findId.contains("nutriscore_e") -> AppDrawables.nutriscoreE
            else -> null
        }
    }

    private fun onItemCheckedChanged(
        item: ClassicItem,
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        onItemClickListener(item)
    }

    fun bind(item: ClassicItem) {
        val nutritionIcon = getNutriScoreIcon(item.id)
        if (nutritionIcon != null) {
            binding.icon.setImageResource(nutritionIcon)
            binding.icon.setVisible(true)
        } else {
            binding.icon.setVisible(false)
        }
        with(binding.checkBox) {
            // Detaching first stops the isChecked set below from firing the old listener, which
            // would report the item this row held before.
            setOnCheckedChangeListener(null)
            text = item.label
            isChecked = item.isSelected
        }

        binding.checkBox.setOnCheckedChangeListener { btnView, isChecked ->
            onItemCheckedChanged(item, btnView, isChecked)
        }
    }
}
