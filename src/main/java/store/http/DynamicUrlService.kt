/*
 * Issues a Retrofit GET to a caller-given URL, keeping only completion or error.
 */
package store.http

import retrofit2.http.GET
import retrofit2.http.Url
import io.reactivex.rxjava3.core.Completable

interface DynamicUrlService {
    @GET
    fun fetchUrl(@Url url: String): Completable
}
