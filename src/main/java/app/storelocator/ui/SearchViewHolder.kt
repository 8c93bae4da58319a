/*
 * Shows one search result with the part that matches the typed query colored, and reports taps
 * with the result text and isRecent set to false.
 */
package app.storelocator.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.extensions.setVisible
import theme.PriceColorRes
import com.tortevio.storelocator.model.StoreLocatorItem
import app.storelocator.databinding.SearchBinding

class SearchViewHolder(
    private val binding: SearchBinding,
    private val onClick: (id: String, title: String, position: Int, isRecent: Boolean) -> Unit
) : BaseViewHolder<StoreLocatorItem.Search>(binding.root) {

    private fun onItemClick(data: StoreLocatorItem.Search, position: Int, view: View) {
        onClick(data.id, data.result, position, false)
    }

    /**
     * Read from the root view on each access and used to resolve the highlight color.
     */
    private val context get() = this.binding.root.context

    override fun bind(data: StoreLocatorItem.Search, position: Int) {
        binding.root.setOnClickListener { view ->
            onItemClick(data, position, view)
        }
        // The leading icon is hidden for live search results.
        binding.icon.setVisible(false)
        val text = SpannableString(data.result)
        // When the query is null, the title is shown with no highlight.
        data.query?.run {
            // The match ignores case, and only the first occurrence is colored. For example, query
            // "par" in "Paris Parc" gives beginIndex 0, so the span covers indices 0 until 3. If
            // there is no match, indexOf returns -1 and the text stays plain.
            val beginIndex = data.result.indexOf(string = this, ignoreCase = true)
            if (beginIndex > -1) {
                text.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, PriceColorRes.highlight)),
                    beginIndex,
                    beginIndex + this.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        binding.tvTitle.text = text
    }
}
