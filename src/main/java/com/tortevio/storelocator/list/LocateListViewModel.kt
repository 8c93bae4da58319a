/*
 * Drives the store locator's list page. Typed text fetches address suggestions, and a located
 * position is reverse geocoded. A chosen address then loads either nearby physical places or
 * offerings for a product pickup or for groceries, depending on the route mode. Effects reach the
 * page through viewState and events through actionState, and each store list also goes to the
 * filter tab view model. geocodingItems, offeringContexts and places keep the latest results, so
 * later clicks by id can be resolved.
 */
package com.tortevio.storelocator.list

import androidx.lifecycle.SavedStateHandle
import app.storelocator.inject.LocateListFragmentArgs
import app.storelocator.mapping.buildDeliveryFilters
import app.storelocator.mapping.toRecentSearch
import app.storelocator.mapping.toPhysicalDriveStoreUi
import app.storelocator.mapping.toSearchList
import app.storelocator.mapping.toStoreUi
import app.store.mapping.toStore
import app.util.mergeWithAction
import app.util.observeOnMain
import app.util.subscribeOnIo
import com.tortevio.android.store.model.GeocodingItem
import com.tortevio.core.DialogAction
import com.tortevio.core.IconMessageState
import com.tortevio.core.LoaderType
import com.tortevio.core.TextResource
import com.tortevio.core.TimeUnits
import com.tortevio.core.repositories.geocode.data.AccuracyType
import com.tortevio.core.repositories.journey.data.OfferingContext
import com.tortevio.core.route.activity.StoreLocatorMode
import com.tortevio.core.route.activity.StoreLocatorRouteParameter
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.storelocator.FilterTabViewModel
import com.tortevio.storelocator.StoreLocatorActivityViewModel
import com.tortevio.storelocator.StoreLocatorStrings
import com.tortevio.storelocator.filter.models.DeliveryFilters
import com.tortevio.storelocator.model.OfferingContextWithSlot
import com.tortevio.storelocator.model.PlaceUi
import com.tortevio.storelocator.model.StoreUi
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import journey.JourneyRepository
import journey.OfferingType
import labels.ActionLabel
import store.location.GeocodingRepository
import store.location.StoreProvider
import javax.inject.Inject

/**
 * The list page of the store locator: address suggestions for the typed text, then the stores of
 * the chosen address, whose selection becomes the current offering.
 */
@HiltViewModel
internal class LocateListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val geocodingRepository: GeocodingRepository,
    private val storeRepository: StoreProvider,
    private val journeyRepository: JourneyRepository,
) : BaseViewModel() {

    /**
     * This is read once from the saved arguments. Its mode chooses between physical places,
     * product pickup offerings and grocery offerings in searchStores.
     */
    val navParams: StoreLocatorRouteParameter = LocateListFragmentArgs.fromSavedStateHandle(savedStateHandle).parameter

    /**
     * A PublishSubject keeps nothing for late subscribers, so effects emitted before the page
     * subscribes are lost.
     */
    private val viewStateSubject = PublishSubject.create<ListEffect>()
    /** The recent searches are listed when the page first subscribes. */
    val viewState: Observable<ListEffect> by lazy { viewStateSubject.mergeWithAction { showRecentSearches() } }

    private val actionSubject = PublishSubject.create<ListEvent>()
    val actionState: Observable<ListEvent> = actionSubject.hide()

    /**
     * Both are lateinit, so reading either before its attach call throws
     * UninitializedPropertyAccessException. updateLocation and the store searches read them.
     */
    private lateinit var activityViewModel: StoreLocatorActivityViewModel
    private lateinit var filterTabViewModel: FilterTabViewModel
    /**
     * Holds the addresses last offered, whether recent searches, suggestions or a reverse geocoded
     * result. onStoreSelected resolves a clicked id against this list only.
     */
    private var geocodingItems: List<GeocodingItem> = emptyList()
    /**
     * Holds the offerings of the last journey search. onStoreClick looks up the clicked store's
     * offering here.
     */
    private var offeringContexts: List<OfferingContext> = emptyList()
    private var places: List<PlaceUi> = emptyList()
    /**
     * Holds the pending suggestion request, so an older response cannot overwrite a newer query's
     * list.
     */
    private var autoCompleteDisposable: Disposable? = null

    fun attachStoreLocatorViewModel(viewModel: StoreLocatorActivityViewModel) {
        activityViewModel = viewModel
    }

    fun attachFilterTabViewModel(viewModel: FilterTabViewModel) {
        filterTabViewModel = viewModel
    }

    /** The "no results" message is only for results hidden by a selected filter. */
    fun shouldShowNoResults(filters: DeliveryFilters): Boolean =
        filters.deliveryModeFilters.any { it.isSelected } || filters.deliverySlotFilters.any { it.isSelected }

    private fun showRecentSearches() {
        geocodingItems = storeRepository.getRecentLocations()
        viewStateSubject.onNext(ListEffect.ShowList(geocodingItems.map { it.toRecentSearch() }))
    }

    fun onSearchQueryChanged(query: String) {
        // The previous request is disposed before the checks, so even a blank or short query
        // cancels it.
        autoCompleteDisposable?.dispose()
        // An emptied field resets the search; fewer than three characters keep the current list.
        if (query.isBlank()) {
            actionSubject.onNext(ListEvent.ResetSearch)
            showRecentSearches()
            return
        }
        if (query.length < 3) return
        // Suggestions are requested at house number, street or locality accuracy. For "Lyon" (four
        // characters) a request is made; for "Ly" none is.
        autoCompleteDisposable = geocodingRepository.getAutoCompleteList(query, listOf(AccuracyType.HOUSE_NUMBER, AccuracyType.STREET, AccuracyType.LOCALITY), null, 10)
            .subscribeOnIo()
            .observeOnMain()
            .subscribe({
                // The suggestions replace the list that onStoreSelected searches, even when they
                // are empty.
                geocodingItems = it
                // An address that matches no place shows the empty state.
                viewStateSubject.onNext(if (it.isEmpty()) ListEffect.ShowEmptyState else ListEffect.ShowList(it.toSearchList(query)))
            }, { showError { onSearchQueryChanged(query) } })
            .addTo(compositeDisposable)
    }

    /**
     * The reverse geocoded address becomes the only selectable item, fills the search bar through
     * the activity view model and starts the store search. A failure offers a retry with the same
     * coordinates.
     */
    fun updateLocation(latitude: Double, longitude: Double) {
        geocodingRepository.reverseGeocode(latitude, longitude, AccuracyType.HOUSE_NUMBER)
            .subscribeOnIo()
            .observeOnMain()
            .subscribe({
                geocodingItems = listOf(it)
                activityViewModel.setSearchText(it.fullAddress)
                searchStores(it)
            }, { showError { updateLocation(latitude, longitude) } })
            .addTo(compositeDisposable)
    }

    /**
     * Only an id present in geocodingItems starts a search; any other id does nothing.
     */
    fun onStoreSelected(searchId: String, position: Int, isRecentSearch: Boolean) {
        geocodingItems.firstOrNull { it.id == searchId }?.let(::searchStores)
    }

    /** The stores of the address: the physical stores nearest to it, or the offerings for a product's pickup or for groceries. */
    private fun searchStores(item: GeocodingItem) {
        // A hidden loader is emitted before branching, so the physical path starts from this state
        // too.
        viewStateSubject.onNext(ListEffect.Loading(LoaderType.Hidden))
        val mode = navParams.mode
        if (mode is StoreLocatorMode.Physical) return searchPlaces(item)
        // A product pickup searches H_PLUS_X offerings for that product; any other non-physical
        // mode searches grocery offerings.
        val journey = if (mode is StoreLocatorMode.StoreAndPickup) {
            storeRepository.getJourneyForProduct(OfferingType.H_PLUS_X, mode.productId, item)
        } else {
            storeRepository.getJourney(OfferingType.GROCERY, item)
        }
        journey
            .subscribeOnIo()
            .observeOnMain()
            .subscribe({ result ->
                offeringContexts = result.offeringContexts.orEmpty()
                // Offerings are mapped with no slot, and those that map to null are dropped. Three
                // offerings can therefore yield fewer stores, and none at all shows the empty
                // state.
                val stores = offeringContexts.mapNotNull { OfferingContextWithSlot(it, null).toStoreUi() }
                if (stores.isEmpty()) {
                    viewStateSubject.onNext(ListEffect.ShowEmptyState)
                } else {
                    viewStateSubject.onNext(ListEffect.ShowList(stores))
                }
                // The filter tab receives the stores and the filters built from them on each
                // success, even when the list is empty.
                filterTabViewModel.onResults(stores, stores.buildDeliveryFilters())
            }, { showError { searchStores(item) } })
            .addTo(compositeDisposable)
    }

    /** The places around the address, in the order the place service gives them (nearest first). */
    private fun searchPlaces(item: GeocodingItem) {
        // Places without a first point of service or without coordinates are dropped. A place with
        // several points of service keeps only the first.
        storeRepository.findNearbyPlaces(item.location?.latitude, item.location?.longitude)
            .map { result ->
                result.mapNotNull { place ->
                    val store = place.pointOfServices?.firstOrNull()?.toStore() ?: return@mapNotNull null
                    PlaceUi(place.id, store, place.geoCoordinates ?: return@mapNotNull null)
                }
            }
            .subscribeOnIo()
            .observeOnMain()
            .subscribe({ result ->
                places = result
                // Places whose mapping gives null are not listed, but they stay in places.
                val stores = result.mapNotNull { it.toPhysicalDriveStoreUi() }
                if (stores.isEmpty()) {
                    viewStateSubject.onNext(ListEffect.ShowEmptyState)
                } else {
                    viewStateSubject.onNext(ListEffect.ShowList(stores))
                }
                filterTabViewModel.onResults(stores, stores.buildDeliveryFilters())
            }, { showError { searchPlaces(item) } })
            .addTo(compositeDisposable)
    }

    /**
     * A home delivery at an address that is not precise enough asks for the address first; any
     * other store becomes the current offering and the locator closes.
     */
    fun onStoreClick(store: StoreUi, position: Int) {
        // A physical store becomes the current store.
        if (store is StoreUi.Drive.Physical) {
            // A click on an id not found in places ends here with no effect. Otherwise the store
            // is saved and Dismiss is emitted without selecting an offering.
            places.firstOrNull { it.id == store.id }?.let { storeRepository.saveStore(it.store) } ?: return
            return viewStateSubject.onNext(ListEffect.Dismiss)
        }
        // Home delivery stores match by seller id and drive stores by point of service id. With no
        // match, the click is ignored.
        val offeringContext = when (store) {
            is StoreUi.LAD -> offeringContexts.firstOrNull { it.seller?.id == store.sellerId }
            is StoreUi.Drive -> offeringContexts.firstOrNull { it.pointOfService?.id == store.id }
        } ?: return
        // Only a home delivery with an ambiguous offering asks for the address; an ambiguous drive
        // offering is selected as usual.
        if (store is StoreUi.LAD && offeringContext.ambiguous) {
            viewStateSubject.onNext(ListEffect.AskAddress(offeringContext))
            return
        }
        // The full loader covers the selection call. Success emits Dismiss, and failure shows an
        // error whose retry repeats the same click.
        viewStateSubject.onNext(ListEffect.Loading(LoaderType.LottieLoader()))
        journeyRepository.selectOffering(offeringContext)
            .subscribeOnIo()
            .observeOnMain()
            .subscribe({ viewStateSubject.onNext(ListEffect.Dismiss) }, { showError { onStoreClick(store, position) } })
            .addTo(compositeDisposable)
    }

    /**
     * Each failed request in this class shows the same loading error. Its retry action runs the
     * given lambda, which repeats the failed call with its original arguments.
     */
    private fun showError(retry: () -> Unit) {
        val error = IconMessageState(
            TextResource.NoArgs(StoreLocatorStrings.AM_ERROR_LOADING_ADDRESSES),
            TimeUnits.fromMillis(0),
            DialogAction(ActionLabel.retry, retry),
        )
        viewStateSubject.onNext(ListEffect.Error(error))
    }
}
