/*
 * Shows recent searches as chips, the same way as the keywords row but with the recent-search list
 * and the callback the adapter gives recent rows.
 */
package search.ui

import com.tortevio.search.model.SearchItemUi
import com.tortevio.search.model.SearchRecentKeywordsUi
import layout.bindings.FlexboxBinding

class RecentViewHolder(
    private val binding: FlexboxBinding,
    private val onRecentClick: (SearchItemUi) -> Unit
) : SearchViewHolder<SearchRecentKeywordsUi>(binding.root) {

    override fun bind(data: SearchRecentKeywordsUi, position: Int) {
        binding.bindKeywordChips(
            data.searchRecentKeywordsUi,
            onRecentClick
        )
    }
}
