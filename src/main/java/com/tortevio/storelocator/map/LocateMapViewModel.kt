/*
 * Drives the store locator's map screen by pushing MapState values through one PublishSubject,
 * which the screen reads via viewState, and fills the first state from the activity view model's
 * places and offering contexts. The route parameter's mode, read once from the saved state, picks
 * the page names, the analytics events and which search or selection path runs. Searches and
 * selections call activityViewModel on the IO scheduler and deliver on the main thread. They turn
 * results into ShowStore, ShowSearch, Idle or navigation states, or into an ErrorState whose
 * action retries the same call. activityViewModel must be assigned before viewState is read or any
 * handler runs.
 */
package com.tortevio.storelocator.map

import android.content.Context
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import app.analytics.store.StoreLabels
import app.analytics.store.StoreLocatorEvent
import app.analytics2.AnalyticsManager
import labels.ActionLabel
import app.livedata2.LocateMapFragmentArgs
import app.storelocator.mapping.toPhysicalDriveStoreUi
import app.storelocator.mapping.toStoreUi
import app.util.doOnErrorLog
import app.util.logTag
import app.util.mergeWithAction
import app.util.observeOnMainSingle
import app.util.subscribeOnIoSingle
import com.tortevio.core.DialogAction
import com.tortevio.core.IconMessageState
import com.tortevio.core.LoaderType
import com.tortevio.core.TextResource
import com.tortevio.core.TimeUnits.Companion.millis
import com.tortevio.core.route.activity.StoreLocatorMode
import com.tortevio.core.route.activity.StoreLocatorRouteParameter
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.storelocator.MapSource
import com.tortevio.storelocator.R
import com.tortevio.storelocator.StoreLocatorActivityViewModel
import com.tortevio.storelocator.model.StoreLocatorItem
import com.tortevio.storelocator.model.StoreUi
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.Optional
import journey.JourneyRepository
import store.location.StoreProvider

internal class LocateMapViewModel(
        _context: Context,
        savedStateHandle: SavedStateHandle,
        private val storeRepository: StoreProvider,
        private val journeyRepository: JourneyRepository,
        private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * A weak reference keeps the view model from holding the context strongly. If it has been
     * cleared, emitStores sends an empty store list and sets no title.
     */
    private val contextReference = WeakReference(_context)

    /**
     * This is not set by the constructor. Reading viewState or calling any handler before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var activityViewModel: StoreLocatorActivityViewModel

    private var firstLoad = true
    /**
     * A PublishSubject replays nothing, so a subscriber only sees states emitted after it
     * subscribes.
     */
    private val viewStateSubject = PublishSubject.create<MapState>()
    private val viewStateLazy by lazy {
        // The firstLoad flag makes the action passed to mergeWithAction run emitStores at most
        // once for this view model, even if the stream is subscribed again.
        viewStateSubject
                .mergeWithAction {
                    if (firstLoad) {
                        emitStores()
                        firstLoad = false
                    }
                }
    }
    val viewState get() = viewStateLazy

    private val routeArgs = LocateMapFragmentArgs.fromSavedStateHandle(savedStateHandle)
    val routeParameter = routeArgs.parameter

    /**
     * The mode decides the page name. For example, Physical gives "INSTORE", while Online and
     * StoreAndPickup both give "STORE_LOCATOR".
     */
    private val pageTypeName = when (routeParameter.mode) {
        is StoreLocatorMode.Physical -> "INSTORE"
        is StoreLocatorMode.StoreAndPickup,
        is StoreLocatorMode.Online,
        -> "STORE_LOCATOR"
    }
    override val pageType: String get() = pageTypeName

    private val pageSubTypeName = when (routeParameter.mode) {
        is StoreLocatorMode.Physical -> "INSTORE_LOCATOR_MAP"
        is StoreLocatorMode.StoreAndPickup,
        is StoreLocatorMode.Online,
        -> "STORE_LOCATOR_MAP"
    }
    override val pageSubType: String get() = pageSubTypeName

    /**
     * This is used as the event action or label. It returns "store_locator_hx" only for
     * StoreAndPickup.
     */
    private fun getSourceName() = when (routeParameter.mode) {
        is StoreLocatorMode.StoreAndPickup -> "store_locator_hx"
        is StoreLocatorMode.Physical,
        is StoreLocatorMode.Online,
        -> "store_locator"
    }

    private fun emitStores() {
        val context = contextReference.get()
        // The store list joins places mapped to physical drive stores with offering contexts
        // mapped to store UIs. Entries whose mapping returns null are dropped.
        val data = context
                ?.let {
                    activityViewModel.setTitle(it.getString(R.string.v))
                    activityViewModel.places().mapNotNull { it.toPhysicalDriveStoreUi() } +
                            activityViewModel.offeringContexts().mapNotNull { it.toStoreUi() }
                }
                .orEmpty()
        viewStateSubject
                .onNext(MapState.ShowStore(data))
    }

    /**
     * A null seller id becomes an empty string for Physical mode. The other modes always tag the
     * fixed STORE_LOCATOR / STORE_LOCATOR_ADDRESS_SELECTION page, whatever pageType says.
     */
    private fun trackSelection(sellerId: String?) {
        when (routeParameter.mode) {
            StoreLocatorMode.Physical -> {
                analyticsManager.trackEventFromBuilder(
                        StoreLocatorEvent.SelectFromMapEvent(sellerId.orEmpty())
                )
            }
            is StoreLocatorMode.StoreAndPickup,
            is StoreLocatorMode.Online,
            -> {
                AnalyticsEvent.NavigationEvent(
                        category = "navigation",
                        label = StoreLabels.selectFromMapLabel(sellerId),
                        action = getSourceName()
                )
                        .build(
                                pageType = "STORE_LOCATOR",
                                pageSubType = "STORE_LOCATOR_ADDRESS_SELECTION"
                        )
                        .let { analyticsManager.trackEvent(it) }
            }
        }
    }

    //region Store actions

    fun onStoresUpdated(data: List<StoreLocatorItem>) {
        // Only StoreUi items reach the map, and any other StoreLocatorItem is filtered out.
        viewStateSubject
                .onNext(MapState.ShowStore(data.mapNotNull { it as? StoreUi }))
    }

    fun onSearchClick(searchId: String) {
        Log.d(logTag, "onSearchClick $searchId")
        // The loader is shown before the lookup, so the screen reacts even when the id is unknown.
        val loader = MapState.LoadingState(LoaderType.LottieLoader())
        viewStateSubject.onNext(loader)

        val geocoding = activityViewModel.geocodingItems()
                .firstOrNull { it.id == searchId }
        // An id with no matching geocoding item gives an empty Maybe. defaultIfEmpty turns it into
        // an empty list, which ends in the R.string.w error state.
        val stores = Maybe.fromOptional(Optional.ofNullable(geocoding))
                .flatMapSingle {
                    when (routeParameter.mode) {
                        is StoreLocatorMode.Physical -> activityViewModel.searchPhysicalStores(it)
                        is StoreLocatorMode.Online,
                        is StoreLocatorMode.StoreAndPickup,
                        -> activityViewModel.searchOnlineStores(it)
                    }
                }
                .defaultIfEmpty(listOf())
        val update = stores
                .doOnErrorLog()
                .subscribeOnIoSingle()
                .observeOnMainSingle()
                .subscribe({ data ->
                    when {
                        data.isEmpty() -> {
                            val error = IconMessageState(
                                    message = TextResource.NoArgs(R.string.w),
                                    duration = 0.millis
                            )
                            viewStateSubject.onNext(MapState.ErrorState(error))
                        }
                        data.isEmpty() -> Unit
                        else -> viewStateSubject.onNext(MapState.ShowStore(data))
                    }
                }) { e ->
                    Log.e(logTag, "An error occured", e)
                    // On failure, the error's action calls onSearchClick again with the same id,
                    // which shows the loader again and repeats the lookup.
                    val error = IconMessageState(
                            message = TextResource.NoArgs(R.string.y),
                            duration = 0.millis,
                            action = DialogAction(ActionLabel.h) { onSearchClick(searchId) }
                    )
                    viewStateSubject.onNext(MapState.ErrorState(error))
                }
        // Adding it to compositeDisposable ties this subscription to the view model's disposables.
        update
                .addTo(compositeDisposable)
    }

    fun onStoreClick(store: StoreUi) {
        Log.d(logTag, "onStoreClick $store")
        when (routeParameter.mode) {
            is StoreLocatorMode.Physical -> {
                // Only a StoreUi.Drive.Physical carries the id used here. When no place matches,
                // the method returns without emitting any state.
                val item = activityViewModel.places()
                        .firstOrNull { it.id == (store as? StoreUi.Drive.Physical)?.id }
                        ?: return
                Log.d(logTag, "> $item")
                // This saves the chosen store and returns the map to Idle without showing a
                // loader.
                storeRepository.saveStore(item.store)
                viewStateSubject.onNext(MapState.Idle)
            }
            is StoreLocatorMode.Online,
            is StoreLocatorMode.StoreAndPickup,
            -> {
                // Only LAD and Drive.Online carry a seller id. With a null id, the lookup below
                // matches no context.
                val id = when (store) {
                    is StoreUi.LAD -> store.sellerId
                    is StoreUi.Drive.Online -> store.sellerId
                    else -> null
                }
                // Tracking runs before the lookup, so the click is recorded even when the method
                // returns early below.
                trackSelection(id)

                val storeLoc = activityViewModel.offeringContexts()
                        .firstOrNull { id != null && it.offeringContext.seller?.id == id }?:return
                val clusterItem = storeLoc.offeringContext ?: return
                Log.d(logTag, "> $clusterItem")

                // The loader is emitted only after both lookups succeed, so the early returns
                // above leave the current state untouched.
                val loader = MapState.LoadingState(LoaderType.LottieLoader())
                viewStateSubject.onNext(loader)

                // The resolved source picks the next state. Default opens a URL, UrlSourceA emits
                // Azure with its URL, and UrlSourceB shows the offering itself.
                when (val source = activityViewModel.resolveMapSource(clusterItem)) {
                    is MapSource.Default -> viewStateSubject.onNext(MapState.OpenUrl(source.url))
                    is MapSource.UrlSourceA -> viewStateSubject.onNext(MapState.Azure(source.url))
                    is MapSource.UrlSourceB -> viewStateSubject.onNext(MapState.ShowOffering(clusterItem))
                    // Select the offering through the journey repository, then go back to idle
                    is MapSource.Fallback ->
                        journeyRepository.selectOffering(clusterItem)

                                .subscribeOnIoSingle()
                                .observeOnMainSingle()
                                .subscribe({
                                    viewStateSubject.onNext(MapState.Idle)
                                }, { e ->
                                    Log.e(logTag, "An error occured", e)
                                    // The retry runs the whole onStoreClick again, so the
                                    // selection is tracked a second time.
                                    val error = IconMessageState(
                                            message = TextResource.NoArgs(R.string.y),
                                            duration = 0.millis,
                                            action = DialogAction(ActionLabel.h) { onStoreClick(store) }
                                    )
                                    viewStateSubject.onNext(MapState.ErrorState(error))
                                })
                                .addTo(compositeDisposable)
                    else -> Unit
                }
            }
        }
    }

    //endregion

    //region Search

    fun loadNearbyStores(latitude: Double, longitude: Double) {
        // No loader is emitted here. Results replace the view with ShowSearch, and a failure
        // offers a retry with the same coordinates.
        activityViewModel
                .searchNearby(latitude, longitude)
                .subscribeOnIoSingle()
                .observeOnMainSingle()
                .subscribe({ data ->
                    viewStateSubject.onNext(MapState.ShowSearch(data))
                }) { e ->
                    Log.e(logTag, "An error occured", e)
                    val error = IconMessageState(
                            message = TextResource.NoArgs(R.string.y),
                            duration = 0.millis,
                            action = DialogAction(ActionLabel.h) { loadNearbyStores(latitude, longitude) }
                    )
                    viewStateSubject.onNext(MapState.ErrorState(error))
                }
                .addTo(compositeDisposable)
    }

    fun onAddressQuery(query: String) {
        // Queries shorter than three characters are ignored entirely, with no tracking and no
        // search. For example, "ab" returns here and "abc" goes on.
        if (query.length < 3) return
        // This uses the mode's pageType with a fixed address-selection subtype.
        analyticsManager.trackPageWithParams(pageType, "STORE_LOCATOR_ADDRESS_SELECTION")
        when (routeParameter.mode) {
            is StoreLocatorMode.Physical -> {
                // Only Physical mode sends the keyword event. Its action comes from getSourceName,
                // which is "store_locator" for Physical.
                AnalyticsEvent.KeywordSearchEvent(
                        value = query,
                        action = getSourceName()
                )
                        .build(
                                pageType = "STORE_LOCATOR",
                                pageSubType = "STORE_LOCATOR_ADDRESS_SELECTION"
                        )
                        .let { analyticsManager.trackEvent(it) }
            }
            is StoreLocatorMode.Online,
            is StoreLocatorMode.StoreAndPickup,
            -> {
            }
        }

        // Each accepted query starts its own subscription, and each emits ShowSearch when it
        // completes.
        activityViewModel
                .searchAddress(query)
                .subscribeOnIoSingle()
                .observeOnMainSingle()
                .subscribe({ data ->
                    viewStateSubject.onNext(MapState.ShowSearch(data))
                }) { e ->
                    Log.e(logTag, "An error occured", e)
                    val error = IconMessageState(
                            message = TextResource.NoArgs(R.string.y),
                            duration = 0.millis,
                            action = DialogAction(ActionLabel.h) { onAddressQuery(query) }
                    )
                    viewStateSubject.onNext(MapState.ErrorState(error))
                }
                .addTo(compositeDisposable)
    }

    //endregion

    override fun onTrackPage() {
        // The base tracking runs first. Then the page, an "open" navigation event labelled with
        // the source name, and a screen name that is fixed for every mode are tracked.
        super.onTrackPage()
        analyticsManager.trackPageWithParams(pageType, pageSubType)
        analyticsManager.trackEventFields(
                pageType = "STORE_LOCATOR",
                pageSubType = "STORE_LOCATOR_ADDRESS_SELECTION",
                eventCategory = "navigation",
                eventLabel = getSourceName(),
                eventAction = "open",
        )
        AnalyticsManager.ScreenTracker
                .trackScreen("STORE_LOCATOR/STORE_LOCATOR_MAP")
    }

}
