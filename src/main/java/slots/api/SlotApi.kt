/*
 * Retrofit declarations for the slots service: slots for a delivery zone within a date range,
 * claiming a reservation, and finding a seller's delivery zone. Each call returns an Rx type that
 * runs the request when subscribed.
 */
package slots.api

import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import com.tortevio.android.slot.model.DeliveryZone
import com.tortevio.android.slot.model.Slot
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.time.ZonedDateTime

interface SlotApi {

    @GET("/slots/v1")
    fun getSlots(
            @Query("deliveryZoneId") deliveryZoneId: String,
            @Query("sinceDate") sinceDate: ZonedDateTime,
            @Query("toDate") toDate: ZonedDateTime
    ): Single<List<Slot>>

    /**
     * Completes with no value on success.
     */
    @PUT("/slots/v1/reservations/{reservationId}/owner")
    fun claimReservation(
            @Path("reservationId") reservationId: String
    ): Completable

    /**
     * Optional filters left null are left out of the query string.
     */
    @GET("/slots/v1/zones")
    fun getDeliveryZone(
            @Query("sellerId") sellerId: String,
            @Query("zipCode") zipCode: String? = null,
            @Query("deliveryChannel") deliveryChannel: String? = null,
            @Query("streetNumber") streetNumber: Double? = null,
            @Query("longitude") longitude: Double? = null,
            @Query("latitude") latitude: Double? = null
    ): Single<DeliveryZone>

}
