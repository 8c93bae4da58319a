/*
 * Retrofit declaration of the search suggestion endpoint, returning one Search result as an RxJava
 * Single.
 */
package app.search

import retrofit2.http.GET
import retrofit2.http.Query
import com.tortevio.android.search.model.Search
import io.reactivex.rxjava3.core.Single
import java.util.Locale

interface SearchApi {
    @GET("search/v3/suggest")
    fun getSearchSuggest(
        @Query("activeContexts") activeContexts: String?,
        @Query("category") category: String? = null,
        @Query("keywords") searchText: String?,
        @Query("types") types: String,
        @Query("language") language: String = Locale.getDefault().language
    ): Single<Search>
}
