/*
 * Shows keyword chips by passing the item's list and click callback to the shared chip builder,
 * which rebuilds the chips on each bind.
 */
package search.ui

import com.tortevio.search.model.SearchItemUi
import com.tortevio.search.model.SearchKeywordsUi
import layout.bindings.FlexboxBinding

class KeywordsViewHolder(
    private val binding: FlexboxBinding,
    private val onRecentClick: (SearchItemUi) -> Unit
) : SearchViewHolder<SearchKeywordsUi>(binding.root) {

    override fun bind(data: SearchKeywordsUi, position: Int) {
        binding.bindKeywordChips(
            data.searchKeywordsUi,
            onRecentClick
        )
    }
}
