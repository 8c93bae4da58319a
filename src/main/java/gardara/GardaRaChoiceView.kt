/*
 * Shows one category shortcut as a padded label on a choice background and hands the bound item to
 * a click callback.
 */
package gardara

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.category.CategoryModel
import app.ui.binding.LabelBinding
import designsystem.AppDrawables
import app.res.DimenRes

internal class GardaRaChoiceView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = LabelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The setter is internal and throws IllegalArgumentException on null, so once set the value
     * can be replaced but never cleared. Each assignment also updates the label text.
     */
    var value: CategoryModel.ShortcutItem? = null
        internal set(value) {
            if(value == null) throw IllegalArgumentException("Required value was null.")
            field = value
            binding.label.text = value.label
        }

    init {
        setBackgroundResource(AppDrawables.choiceBackground)
        // The start padding uses its own dimension, while top, end and bottom share a single one.
        setPadding(context.resources.getDimensionPixelSize(DimenRes.choicePaddingStart),
            context.resources.getDimensionPixelSize(DimenRes.choicePadding), context.resources.getDimensionPixelSize(DimenRes.choicePadding),
            context.resources.getDimensionPixelSize(DimenRes.choicePadding))
    }

    /**
     * The callback receives whatever value holds at tap time, and taps before any value is set are
     * ignored by the null-safe call.
     */
    fun setOnClickListener(onClickListener: (item: CategoryModel.ShortcutItem) -> Unit) {
        binding.root.setOnClickListener {
            this.value?.also(onClickListener)
        }
    }

}
