/*
 * Serves slot queries from two slot APIs and claims a stored reservation when the user state
 * changes. Construction reads the reservation slot id once, then subscribes on the IO scheduler to
 * user states. Every state except NotConnected claims that id through the V1 API when one was
 * stored. getFirstAvailableSlot resolves a delivery zone, reads a week of its slots and picks the
 * first available one.
 */
package app.slot

import android.util.Log
import app.api2.SlotApi
import app.auth2.AuthRepository
import slots.api.SlotApi as SlotApiV1
import app.storage2.KeyValueStore
import app.util.logTag
import app.util.subscribeOnIoObservable
import app.util.toParisTime
import com.tortevio.android.slot.model.DeliveryZone
import com.tortevio.android.slot.model.Slot
import com.tortevio.authentication.model.UserState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.addTo
import java.time.ZonedDateTime

@Suppress("TooGenericExceptionCaught", "PrintStackTrace")
internal class SlotRepositoryImpl(
    private val slotServiceV0: SlotApi,
    private val slotServiceV1: SlotApiV1,
    private val authRepository: AuthRepository,
    private val sharedPreferences: KeyValueStore,
) : SlotRepository {

    /**
     * Holds the user-state subscription made in init.
     */
    protected val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Read once at construction, so getReservationSlotId does not see later changes to the stored
     * value.
     */
    private val reservationSlotId = sharedPreferences.readString("RESERVATION_SLOT_ID")

    init {
        subscribeOnIoObservable(
            authRepository.observeUserState(),
        ).flatMapCompletable {
            // Claim errors are logged and turned into completion, so one failed claim does not end
            // the user-state subscription.
            when (it) {
                is UserState.NotConnected -> Completable.complete()
                else -> getReservationSlotId()?.let { id ->
                    slotServiceV1.claimReservation(id)
                        .doOnError { e -> Log.e(logTag(), "Slot update with error", e) }
                        .onErrorComplete()
                }
                    ?: Completable.complete()
            }
        }.subscribe(
            { Log.d(logTag(), "Slot update according to user") },
            { e -> Log.e(logTag(), "Slot update with error", e) },
        ).addTo(disposables)
    }

    override fun getSlots(
        deliveryZoneId: String,
        sinceDate: ZonedDateTime,
        toDate: ZonedDateTime,
        offerIds: List<String>,
        isMBAEnabled: Boolean,
    ): Single<List<Slot>> {
        // Only the V0 call receives offerIds; the V1 call drops them.
        return if (isMBAEnabled) {
            slotServiceV0.getSlots(deliveryZoneId, sinceDate, toDate, offerIds)
        } else {
            slotServiceV1.getSlots(deliveryZoneId, sinceDate, toDate)
        }
    }

    override fun getFirstAvailableSlot(
        sellerId: String,
        zipCode: String,
        deliveryChannel: String,
        latitude: Double,
        longitude: Double,
    ): Single<Slot> {
        // A zone without an id gives an IllegalArgumentException instead of a slot query.
        return getDeliveryZone(sellerId, zipCode, deliveryChannel, latitude, longitude)
            .flatMap { deliveryZone ->
                deliveryZone.id?.let { deliveryZoneId ->
                    val initialDate = ZonedDateTime.now().toParisTime()
                    // For example, a start of Monday 10:00 Paris time gives an end of the next
                    // Monday 10:00.
                    val endDate = initialDate.plusWeeks(1)
                    // The interface defaults apply here, with no offer ids and MBA off, so this
                    // always goes through the V1 API.
                    getSlots(deliveryZoneId, initialDate, endDate)
                        .map(FirstAvailableSlotMapper)
                } ?: Single.error(IllegalArgumentException("Invalid deliveryZoneId, no slot"))
            }
    }

    fun getDeliveryZone(
        sellerId: String,
        zipCode: String,
        deliveryChannel: String,
        latitude: Double,
        longitude: Double,
    ): Single<DeliveryZone> = slotServiceV1.getDeliveryZone(
        sellerId, zipCode, deliveryChannel, longitude = longitude, latitude = latitude,
    )

    fun getReservationSlotId() = reservationSlotId

    /**
     * A function to find the first available slot.
     */
    private object FirstAvailableSlotMapper : Function<List<Slot>, Slot> {
        override fun apply(slotList: List<Slot>): Slot {
            // With no available slot, first throws NoSuchElementException, and the map step
            // delivers it as the Single's error.
            return slotList.first { it.isAvailable }
        }
    }
}
