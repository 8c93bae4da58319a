/*
 * Declares the slot endpoints under bff/slots/v0: listing slots for offers, checking one slot's
 * availability, and reserving a slot; each call returns a Single that emits the parsed response
 * once or fails.
 */
package app.slots.api

import fr.tortevio.mobileapps.slots.shared.v0.AppReservation
import fr.tortevio.mobileapps.slots.shared.v0.AppSlotAvailability
import fr.tortevio.mobileapps.slots.shared.v0.AppSlotsContainer
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit2 service for slots
 */
interface SlotsApi {
    /**
     * Retrofit sends the offerIds query once per list element.
     */
    @GET("bff/slots/v0/")
    fun getSlots(
        @Query("offerIds") offerIds: List<String>,
        @Query("deliveryChannel") deliveryChannel: String,
        @Query("sellerId") sellerId: String,
        @Query("zipCode") zipCode: String
    ): Single<AppSlotsContainer>

    @GET("bff/slots/v0/checkAvailability")
    fun checkAvailability(
        @Query("deliveryChannel") deliveryChannel: String,
        @Query("sellerId") sellerId: String,
        @Query("zipCode") zipCode: String,
        @Query("offerId") offerId: String,
        @Query("slotId") slotId: String
    ): Single<AppSlotAvailability>

    /**
     * The slot id is placed in the URL path; a null isSliding leaves that query parameter out of
     * the request.
     */
    @POST("bff/slots/v0/{slotId}")
    fun reserveSlot(
        @Path("slotId") slotId: String,
        @Query("deliveryZoneId") deliveryZoneId: String,
        @Query("reservationId") reservationId: String,
        @Query("isSliding") isSliding: Boolean?
    ): Single<AppReservation>
}
