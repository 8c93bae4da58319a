package journey

import com.tortevio.android.slots.repository.LocalSlot
import fr.tortevio.mobileapps.slots.shared.v0.AppReservation
import fr.tortevio.mobileapps.slots.shared.v0.AppSlotsContainer
import io.reactivex.rxjava3.core.Single

/**
 * The delivery slots of the journey's grocery context, and the slot reserved from this device.
 */
interface JourneyFacade {
    /**
     * True when the grocery context has the seller, channel and zip code that slots are read for.
     */
    fun isEnabled(): Boolean

    fun getSlotsForOffers(offerIds: List<String>): Single<AppSlotsContainer>

    /**
     * Reserves the slot, replacing the reservation made before from this device, and keeps it as
     * the local slot.
     */
    fun reserveSlot(slotId: String, deliveryZoneId: String, isExpress: Boolean): Single<AppReservation>

    fun getLocalSlot(): LocalSlot?
}
