package store.http

import http.GET
import http.Url
import io.reactivex.rxjava3.core.b_2

interface DynamicUrlService {
    @GET
    fun fetchUrl(@Url url: String): b_2
}
