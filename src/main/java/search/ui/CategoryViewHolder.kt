/*
 * Shows a category search result: the name with the first case-insensitive match of the query
 * drawn bold and colored, plus an optional parent-category label, and tapping the row reports the
 * item.
 */
package search.ui

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import app.ui.extensions.setVisible
import com.tortevio.search.model.SearchCategoryUi
import layout.bindings.TwoLabelBinding

class CategoryViewHolder(
    private val binding: TwoLabelBinding,
    private val onSearchCategoryClick: (SearchCategoryUi) -> Unit
) : SearchViewHolder<SearchCategoryUi>(binding.root) {

    private val context: Context get() = binding.root.context

    override fun bind(data: SearchCategoryUi, position: Int) {
        // Reset on every bind so a recycled row reports the item it now shows.
        binding.root.setOnClickListener { onSearchCategoryClick(data) }

        binding.primaryLabel.apply {
            text = SpannableString(data.categoryName).apply {
                // Only the first match is marked; name "Home & Garden" with query "gar" gives
                // index 7, so characters 7 to 9 are styled.
                val index = data.categoryName.indexOf(
                    data.query,
                    startIndex = 0,
                    ignoreCase = true
                )
                if (index > -1) {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        index,
                        index + data.query.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    setSpan(
                        // color resource for the matched part
                        ForegroundColorSpan(ContextCompat.getColor(this@CategoryViewHolder.context, 2131100567)),
                        index,
                        index + data.query.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }

        }

        binding.secondaryLabel.apply {
            // Hidden when there is no parent name; the text is then set to null, clearing any
            // recycled value.
            setVisible(data.parentCategoryName != null)
            text = data.parentCategoryName?.resolve(context)
        }
    }
}
