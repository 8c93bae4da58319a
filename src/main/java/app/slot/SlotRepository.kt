package app.slot

import com.tortevio.android.slot.model.Slot
import io.reactivex.rxjava3.core.Single
import java.time.ZonedDateTime

/**
 * getFirstAvailableSlot takes five parameters. Calls made through this interface without offerIds
 * or isMBAEnabled get an empty list and false, which sends getSlots to the non-MBA path.
 */
@Suppress("LongParameterList")
interface SlotRepository {

    /**
     * Read the slots of a delivery zone between two dates.
     *
     * @param deliveryZoneId The delivery zone id to read the slots for.
     * @param sinceDate The start date of the lookup.
     * @param toDate The end date of the lookup.
     * @param offerIds [List<String>] - List of offers ids that should be respected for the slots
     * lookup. Optional.
     * @param isMBAEnabled [Boolean] - Optional parameter to read slots for MBA.
     * @return Single of the slots.
     */
    fun getSlots(
        deliveryZoneId: String,
        sinceDate: ZonedDateTime,
        toDate: ZonedDateTime,
        offerIds: List<String> = emptyList(),
        isMBAEnabled: Boolean = false,
    ): Single<List<Slot>>

    /**
     * Get the first available slot for a seller id within the next week.
     *
     * @param sellerId The sellers id.
     * @param zipCode The postal code to use.
     * @param deliveryChannel The delivery channel to use.
     * @param latitude The address latitude.
     * @param longitude The address longitude.
     * @return The next available slot.
     */
    fun getFirstAvailableSlot(
        sellerId: String,
        zipCode: String,
        deliveryChannel: String,
        latitude: Double,
        longitude: Double,
    ): Single<Slot>
}
