/*
 * Fills a flex layout with one tappable text chip per search item, highlighting the first
 * case-insensitive match of the query in each item's result text.
 */
package search.ui

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.tortevio.search.model.SearchItemUi
import layout.bindings.FlexboxBinding
import layout.bindings.TextViewBinding

internal fun FlexboxBinding.bindKeywordChips(
    items: List<SearchItemUi>,
    onSearchClick: (SearchItemUi) -> Unit
) {
    // Clearing first keeps chips from piling up when the same binding is bound again after
    // recycling.
    flexLayout.removeAllViews()
    items.forEach {
        // Inflated with no parent, so each chip gets default layout params when added below.
        val keywordView = TextViewBinding.inflate(LayoutInflater.from(root.context))
        // The chip's own item is captured, so each tap reports the item that chip shows.
        keywordView.root.setOnClickListener { _ -> onSearchClick(it) }
        keywordView.root.text = SpannableString(it.result).apply {
            // Example: result "pasta sauce" with query "Sauce" gives index 6, so characters 6 to
            // 10 get both spans.
            val index = it.result.indexOf(
                it.query,
                startIndex = 0,
                ignoreCase = true
            )
            if (index > -1) {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    index,
                    index + it.query.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            root.context,
                            // color resource for the matched part
                            2131100567
                        )
                    ),
                    index,
                    index + it.query.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }

        flexLayout.addView(keywordView.root)
    }
}
