/*
 * Declares a Retrofit interface with two GET calls to the same journey endpoint, and each emits a
 * Journey through an RxJava Single. The address is sent as dotted query parameters. The two calls
 * differ only in whether a productId is sent.
 */
package api

import com.tortevio.android.journey.model.Journey
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface JourneyApi {

    @GET("/journey/v2")
    fun getJourney(
        @Query("productId") productId: String,
        @Query("address.streetNumber") streetNumber: String,
        @Query("address.street") street: String,
        @Query("address.zipcode") zipCode: String,
        @Query("address.city") city: String,
        @Query("location.longitude") longitude: Double?,
        @Query("location.latitude") latitude: Double?,
        @Query("accuracy") accuracy: String,
        @Query("sellerType") sellerType: String
    ): Single<Journey>

    @GET("/journey/v2")
    fun getJourneyByAddress(
        @Query("address.streetNumber") streetNumber: String,
        @Query("address.street") street: String,
        @Query("address.zipcode") zipCode: String,
        @Query("address.city") city: String,
        @Query("location.longitude") longitude: Double?,
        @Query("location.latitude") latitude: Double?,
        @Query("accuracy") accuracy: String,
        @Query("sellerType") sellerType: String
    ): Single<Journey>
}
