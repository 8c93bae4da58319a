/*
 * Declares Retrofit endpoints that read, create, update, merge and transfer journeys. Each returns
 * an RxJava Single that emits one response or an error. Most paths start with a slash, so they
 * resolve from the base URL's host root.
 */
package journey.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import com.tortevio.android.journey.model.Journey
import com.tortevio.core.repositories.journey.data.JourneyBody
import io.reactivex.rxjava3.core.Single

interface JourneyApi {

    @GET("/journey/v2/{journeyId}")
    fun getJourney(@Path("journeyId") journeyId: String): Single<Journey>

    @PATCH("/journey/v2/{journeyId}")
    fun updateJourney(
        @Path("journeyId") journeyId: String,
        @Body journeyBody: JourneyBody,
    ): Single<Journey>

    /**
     * This path has no leading slash, so it resolves relative to the base URL's path; the response
     * comes back as a String.
     */
    @GET("journey/v2/me/journey")
    fun getMyJourney(): Single<String>

    @POST("/journey/v2")
    fun createJourney(@Body journeyBody: JourneyBody): Single<Journey>

    @PUT("/journey/v2/{journeyId}/owner")
    fun transferOwnership(@Path("journeyId") journeyId: String): Single<Journey>

    /**
     * The source id goes in a Query parameter, not in the path.
     */
    @PUT("/journey/v2/{journeyId}/merge")
    fun mergeJourney(
        @Path("journeyId") journeyId: String,
        @Query("sourceJourneyId") sourceJourneyId: String,
    ): Single<Journey>

    /**
     * Uses the same endpoint as createJourney but sends no body.
     */
    @POST("/journey/v2")
    fun createEmptyJourney(): Single<Journey>
}
