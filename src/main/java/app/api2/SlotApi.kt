/*
 * Declares a Retrofit POST that sends offer ids as the request body, with the delivery zone and
 * date range as query parameters, and emits the slot list once as a Single.
 */
package app.api2

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import com.tortevio.android.slot.model.Slot
import io.reactivex.rxjava3.core.Single
import java.time.ZonedDateTime

interface SlotApi {

    @POST("/slots/v0/")
    fun getSlots(
        @Query("deliveryZoneId") deliveryZoneId: String,
        @Query("sinceDate") sinceDate: ZonedDateTime,
        @Query("toDate") toDate: ZonedDateTime,
        @Body offerIds: List<String>
    ): Single<List<Slot>>


}
