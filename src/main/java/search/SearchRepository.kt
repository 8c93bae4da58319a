/*
 * Declares the search data contract: storing and reading recent suggestions, and fetching
 * suggestions for a text and its active contexts as a Single.
 */
package search

import com.tortevio.android.journey.model.ActiveContext
import com.tortevio.android.search.model.BaseSearchItem
import com.tortevio.android.search.model.Search
import com.tortevio.android.search.model.SuggestRecent

import io.reactivex.rxjava3.core.Single

interface SearchRepository {
    fun saveRecent(searchItem: BaseSearchItem)

    fun getRecent(): List<SuggestRecent>?

    fun search(activeContexts: List<ActiveContext>?, searchText: String?): Single<Search>
}
