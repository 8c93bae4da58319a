/*
 * Declares a Retrofit interface for geocoding, and each call returns an RxJava Single. One call
 * sends a CityLocation as a JSON body and gets back a GeocodingItem. The other turns a text query
 * into a list of GeocodingItem.
 */
package api

import com.tortevio.android.store.model.CityLocation
import com.tortevio.android.store.model.GeocodingItem
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface GeocodingApi {

    @Headers("Content-Type: application/json")
    @POST("geocoding/v0/reverse-geocode")
    fun getAddressByLocation(
        @Query("accuracy") accuracyType: String,
        @Query("limit") limit: Int = 5,
        @Body location: CityLocation
    ): Single<GeocodingItem>

    @GET("geocoding/v0/autocomplete")
    fun autocomplete(
        @Query("query") query: String,
        @Query("types") accuracyType: String,
        @Query("location.latitude") latitude: Double?,
        @Query("location.longitude") longitude: Double?,
        @Query("limit") limit: Int?
    ): Single<List<GeocodingItem>>
}
