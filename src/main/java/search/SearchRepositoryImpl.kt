/*
 * Keeps recent search suggestions in a key-value store under one key and fetches live suggestions
 * from SearchApi. saveRecent reads the stored list through getRecent, edits it and writes the
 * whole list back. The two methods therefore share both the key and the List<SuggestRecent> type
 * used for serialization.
 */
package search

import app.network.errors.ErrorMapper
import app.search.SearchApi
import app.storage2.KeyValueStore

import com.tortevio.android.journey.model.ActiveContext
import com.tortevio.android.search.model.BaseSearchItem
import com.tortevio.android.search.model.Search
import com.tortevio.android.search.model.SuggestCategory
import com.tortevio.android.search.model.SuggestKeyword
import com.tortevio.android.search.model.SuggestRecent
import com.tortevio.core.repositories.search.data.SuggestType

import com.squareup.moshi.Types

import io.reactivex.rxjava3.core.Single

class SearchRepositoryImpl(
    private val service: SearchApi,
    private val sharedPreferences: KeyValueStore,
    private val exceptionFactory: ErrorMapper = ErrorMapper()
) : SearchRepository{

    override fun saveRecent(searchItem: BaseSearchItem){
        val savedRecent = getRecent()
        val listRecent = savedRecent?.toMutableList()
        val suggestRecent =
            if (searchItem is SuggestKeyword)
                SuggestRecent(searchItem)
            else
                SuggestRecent(suggestCategory = searchItem as SuggestCategory)

        val list = listRecent?.let {
            if (it.isNotEmpty()) {
                // Entries with the same string form as the new item are dropped before it is
                // prepended.
                it.removeAll { element -> element.toString() == searchItem.toString() }

                // Only one entry is trimmed per save. For example, 11 stored entries become 10,
                // and the prepend brings the list back to 11.
                if (it.size > 10) {
                    it.removeLast()
                }
                it.add(0, suggestRecent)
                it
            } else {
                mutableListOf(suggestRecent)
            }
        } ?: mutableListOf(suggestRecent)

        sharedPreferences.putList(
            RECENT_SEARCHES_PRODUCT_KEY, list,
            Types.newParameterizedType(List::class.java, SuggestRecent::class.java), null
        )
    }

    /**
     * An empty stored list is reported as null, the same as nothing stored.
     */
    override fun getRecent(): List<SuggestRecent>? {
        return sharedPreferences.getList<SuggestRecent>(
            RECENT_SEARCHES_PRODUCT_KEY,
            Types.newParameterizedType(List::class.java, SuggestRecent::class.java), null)
            ?.takeIf { it.isNotEmpty() }
    }

    override fun search(activeContexts: List<ActiveContext>?, searchText: String?): Single<Search> {
        // Null contexts send a null parameter. Otherwise the contexts, like every SuggestType
        // value, are joined with ", ". Failures are re-emitted as the error that
        // ErrorMapper.mapThrowable returns.
        return service.getSearchSuggest(
            activeContexts = activeContexts?.joinToString(),
            searchText = searchText,
            types = SuggestType.values().joinToString()
        )
            .onErrorResumeNext{
                Single.error(exceptionFactory.mapThrowable(it))
            }
    }

    companion object {
        private const val RECENT_SEARCHES_PRODUCT_KEY = "RECENT_SEARCHES_PRODUCT_KEY"
    }
}
