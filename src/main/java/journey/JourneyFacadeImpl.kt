/*
 * isEnabled and getSlotsForOffers both read the current grocery context from the journey
 * repository, using its first channel, seller id and address zip code. reserveSlot reuses the
 * reservation id of the stored local slot, or a fresh random UUID when none is stored, so repeated
 * reservations from this device carry the same id. On success the store is updated, and
 * getLocalSlot reads it back.
 */
package journey

import app.auth2.AuthRepository
import app.slots.api.SlotsApi
import app.storage2.KeyValueStore
import com.tortevio.android.slots.repository.LocalSlot
import fr.tortevio.mobileapps.slots.shared.v0.AppReservation
import fr.tortevio.mobileapps.slots.shared.v0.AppSlotsContainer
import io.reactivex.rxjava3.core.Single
import java.util.UUID

/**
 * Reads the slots for the journey's grocery context from the slots service, and keeps the slot
 * reserved from this device in the store.
 */
class JourneyFacadeImpl(
    authRepository: AuthRepository,
    private val service: SlotsApi,
    private val journeyRepository: JourneyRepository,
    private val sharedPreferences: KeyValueStore,
) : JourneyFacade {

    override fun isEnabled(): Boolean {
        val context = journeyRepository.getJourney()?.currentGroceryContext
        // Only the first channel is checked, so a null or empty channel list disables slots.
        return context?.seller?.id != null && context.channels?.firstOrNull() != null && context.address?.zipCode != null
    }

    override fun getSlotsForOffers(offerIds: List<String>): Single<AppSlotsContainer> {
        val context = journeyRepository.getJourney()?.currentGroceryContext
        // Each requireNotNull throws IllegalArgumentException synchronously, before any Single is
        // returned, when that part of the context is absent.
        return service.getSlots(
            offerIds,
            requireNotNull(context?.channels?.firstOrNull()) { "No delivery channel in the journey" },
            requireNotNull(context?.seller?.id) { "No seller in the journey" },
            requireNotNull(context?.address?.zipCode) { "No zip code in the journey" },
        )
    }

    override fun reserveSlot(slotId: String, deliveryZoneId: String, isExpress: Boolean): Single<AppReservation> {
        // With nothing stored, a new UUID is sent. After a successful reservation the stored slot
        // supplies the id for later calls.
        val reservationId = getLocalSlot()?.reservationId ?: UUID.randomUUID().toString()
        return service.reserveSlot(slotId, deliveryZoneId, reservationId, isExpress)
            .doOnSuccess { sharedPreferences.putJson(KEY_LOCAL_SLOT, LocalSlot(it.slotId, it.id)).putString("RESERVATION_SLOT_ID", it.id) }
    }

    /**
     * Null when no slot has been stored yet.
     */
    override fun getLocalSlot(): LocalSlot? =
        sharedPreferences.getObject(KEY_LOCAL_SLOT, LocalSlot::class, null)

    private companion object {
        const val KEY_LOCAL_SLOT = "LOCAL_SLOT"
    }
}
