/*
 * Loads the reservable slots for the cart, exposes them as view states, and reserves the slot the
 * user picks. loadSlots collects the cart's offer ids, fetches the slots and stores the delivery
 * zone from the response. It then pushes Loading, followed by Success or Error, through
 * viewStateSubject. The screen records selectedSlot and selectedHour and then calls saveSlot,
 * which tracks the choice, reserves the slot in that zone and emits SlotSavedWithSuccess with the
 * expiry minutes. The remaining methods pass simple queries through to the repositories.
 */
package com.tortevio.online.slot

import android.util.Log
import app.analytics2.AnalyticsManager
import app.cart.CartRepository
import app.util.logTag
import app.util.mergeWithAction
import app.util.observeOnMainSingle
import app.util.runIfBothNonNull
import app.util.subscribeOnIoSingle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import journey.JourneyFacade
import com.tortevio.android.journey.model.ActiveContextType
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.IconMessageState
import com.tortevio.core.LoaderType
import com.tortevio.core.TextResource
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.slot.res.HighAttendanceRes
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import journey.JourneyRepository
import mba.SlotRepository
import slots.SlotDayUi
import slots.SlotHourUi
import slots.groupSlotsByDay
import slots.hasHighAttendanceAvailable

@HiltViewModel
class ReserveSlotViewModel @Inject constructor(
    private val journeyRepository: JourneyRepository,
    private val analyticsManager: AnalyticsManager,
    private val cartRepository: CartRepository,
    private val mbaRepository: SlotRepository,
    private val bffSlotRepository: JourneyFacade,
) : BaseViewModel() {
    /**
     * This is set only when a slot response succeeds, and saveSlot reads it, so calling saveSlot
     * before that point throws UninitializedPropertyAccessException.
     */
    lateinit var deliveryZoneId: String
    var selectedHour: SlotHourUi? = null
    var selectedSlot: SlotDayUi? = null

    private val viewStateSubject = PublishSubject.create<ViewState>()
    /**
     * A PublishSubject replays nothing, so a collector sees only the states emitted after it
     * subscribes.
     */
    val viewState: Observable<ViewState> = viewStateSubject.hide().mergeWithAction {
        loadSlots()
    }

    private fun loadSlots() {
        viewStateSubject.onNext(ViewState.Loading(LoaderType.Hidden))
        // runCatching covers only building the offer ids and creating the request. Failures of the
        // request itself reach the error handler passed to subscribe.
        runCatching {
            val offerIds = mutableListOf<String>().apply {
                cartRepository.getCartItems().forEach { item ->
                    val id = item.offerId
                    // Cart items without an offer id are skipped.
                    if (id != null) add(id)
                }
            }
            bffSlotRepository.getSlotsForOffers(offerIds)
        }.onFailure {
            viewStateSubject.onNext(
                ViewState.Error(IconMessageState(TextResource.NoArgs(CoreResourceIds.genericError)))
            )
        }.onSuccess {
            val single = it
                .doOnSuccess { response ->
                    deliveryZoneId = response.deliveryZoneId
                }
                .map { response ->
                    response.appSlots.groupSlotsByDay(bffSlotRepository.getLocalSlot())
                }
                .map {
                    when {
                        // An empty grouping is shown as the no-slots message rather than as an
                        // empty Success.
                        it.isEmpty() -> ViewState.Error(IconMessageState(TextResource.NoArgs(HighAttendanceRes.noSlotsResId)))
                        else -> ViewState.Success(it)
                    }
                }

            single
                .subscribeOnIoSingle()
                .observeOnMainSingle()
                .subscribe({
                    viewStateSubject.onNext(it)
                }, {
                    viewStateSubject.onNext(
                        ViewState.Error(IconMessageState(TextResource.NoArgs(CoreResourceIds.genericError)))
                    )
                }).addTo(compositeDisposable)
        }
    }

    /**
     * Adds one entry per hour in order, plus a trailing text item when high attendance is
     * available, so three hours give four items in that case.
     */
    fun buildSlotItems(slot: SlotDayUi): List<SlotItem> = mutableListOf<SlotItem>().apply {
        slot.hours.forEach {
            add(SlotItem.SlotEntry(slot = it))
        }
        if (slot.hasHighAttendanceAvailable()) {
            add(SlotItem.TextItem(HighAttendanceRes.highAttendanceText))
        }
    }

    fun hasCartItems() = cartRepository.hasCloseToExpiryItems()

    fun isBffSlotEnabled() = bffSlotRepository.isEnabled()

    fun saveSlot() {
        // Nothing happens when no hour is selected or the selected hour has no slot id.
        val slotId = selectedHour?.slotId ?: return
        runIfBothNonNull(selectedSlot, selectedHour) { slot, hour ->
            analyticsManager.trackEventFromBuilder(AnalyticsEvent.SlotSelectedEvent(slot, hour))
        }
        val isExpress = selectedHour?.isSliding ?: false
        bffSlotRepository.reserveSlot(slotId, deliveryZoneId, isExpress = isExpress)
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .map { it.expirationMinutes }
            .subscribe({
                    viewStateSubject.onNext(ViewState.SlotSavedWithSuccess(it))
            }, {
                // Failures are only logged and no view state is emitted, so the screen keeps its
                // last state.
                Log.e(logTag, "SaveSlot on error", it)
            }).addTo(compositeDisposable)
    }

    fun getMbaIdentifier() = mbaRepository.getIdentifier()

    fun isGroceryJourney() = journeyRepository.getJourney()
        ?.currentGroceryActiveContext
        ?.type == ActiveContextType.GROCERY

    /**
     * Only the first channel is checked, and a missing journey, context or channel list gives
     * false.
     */
    fun isPickUpJourney() = journeyRepository.getJourney()
        ?.currentGroceryActiveContext
        ?.context
        ?.channels
        ?.firstOrNull() == "PICK_UP"
}
