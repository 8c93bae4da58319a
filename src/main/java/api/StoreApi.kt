/*
 * Declares a Retrofit call that fetches one AppPlace by its point-of-service UUID. The fuelInfo
 * flag is left out of the request when it is null.
 */
package api

import fr.tortevio.mobileapps.store.shared.v0.AppPlace
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.UUID

interface StoreApi {

    @GET("bff/store/v0/")
    fun getStore(
        @Query("pointOfServiceId") storeId: UUID,
        @Query("fuelInfo") fuelInfo: Boolean?
    ): Single<AppPlace>
}
