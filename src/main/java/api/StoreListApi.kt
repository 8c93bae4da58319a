/*
 * Declares a Retrofit call that lists Place items. Every filter defaults to null and Retrofit
 * omits null query parameters, so a call with no arguments sends no filters.
 */
package api

import com.tortevio.core.repositories.place.data.Place
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface StoreListApi {

    @GET("/place/v0")
    fun getStoreList(
        @Query("gpsCoordinates") gpsCoordinates: String? = null,
        @Query("radius") radius: Int? = null,
        @Query("pointOfServiceTypes") pointOfServiceTypes: String? = null,
        @Query("pointOfServiceIds") pointOfServiceId: String? = null
    ): Single<List<Place>>
}
