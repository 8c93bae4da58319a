/*
 * Drives the address step of the store locator. It turns a typed query or a pair of coordinates
 * into geocoded candidates, and when one is picked it resolves it into a journey, finds the
 * offering of the same kind as the current one, and then either commits that offering or shows a
 * partner card. Every outcome goes out as an AddressViewState through the one subject behind
 * viewState. geocodingItems holds the latest results, and onSearchClick looks up the picked id
 * there, so a search has to succeed before a pick can work.
 */
package com.tortevio.storelocator.address

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import com.tortevio.core.repositories.journey.data.OfferingContext
import com.tortevio.android.slot.model.PartnerType
import com.tortevio.core.repositories.geocode.data.AccuracyType
import com.tortevio.android.store.model.GeocodingItem
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.DialogAction
import com.tortevio.core.IconMessageState
import com.tortevio.core.LoaderType
import com.tortevio.core.TextResource
import com.tortevio.core.TimeUnits
import com.tortevio.core.route.activity.StoreLocatorMode
import com.tortevio.core.route.activity.StoreLocatorRouteParameter
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.storelocator.StoreLocatorActivityViewModel
import com.tortevio.storelocator.StoreLocatorIcons
import com.tortevio.storelocator.StoreLocatorStrings
import com.tortevio.storelocator.model.ButtonUi
import com.tortevio.storelocator.model.CardViewUi
import com.tortevio.storelocator.model.PartnerResult
import app.util.logTag
import app.util.mergeWithAction
import app.util.observeOnMain
import app.util.subscribeOnIo
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.Optional
import journey.JourneyRepository
import journey.OfferingType
import app.analytics.store.StoreLabels
import app.storelocator.mapping.formatCityAndZipcode
import app.storelocator.mapping.toSearch
import app.storelocator.mapping.toSearchList
import navigation.StoreSearchViewModel
import app.remoteconfig.RemoteConfig
import store.location.GeocodingRepository
import store.location.StoreProvider
import app.analytics2.AnalyticsManager
import labels.ActionLabel

class AddressViewModel @javax.inject.Inject constructor(
    _context: Context,
    savedStateHandle: SavedStateHandle,
    private val geoCodingRepository: GeocodingRepository,
    private val storeRepository: StoreProvider,
    private val journeyRepository: JourneyRepository,
    private val configManager: RemoteConfig,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Read by reloadOffering and trackCurrentAddress, so it must be assigned before either runs,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var activityViewModel: StoreLocatorActivityViewModel
    /**
     * Held weakly so the view model does not keep the context alive; stringOf throws once it is
     * cleared, while reloadOffering just skips the title update.
     */
    private val contextRef = WeakReference(_context)
    /**
     * A PublishSubject only reaches current subscribers, so any state pushed before viewState is
     * subscribed is lost.
     */
    private val stateSubject = PublishSubject.create<AddressViewState>()
    /**
     * Lazy, so every collector shares this one merged stream; reloadOffering is reached only
     * through this merge.
     */
    val viewState: Observable<AddressViewState> by lazy {
        stateSubject.mergeWithAction { reloadOffering() }
    }

    /**
     * offeringContext is the user's current offering; onSearchClick compares the journey's
     * offerings against it, and it supplies the city and zip code shown for a blank query.
     */
    private val savedStateArgs: StoreSearchViewModel = StoreSearchViewModel.fromSavedStateHandle(savedStateHandle)
    val routeParameter: StoreLocatorRouteParameter = savedStateArgs.parameter
    val offeringContext: OfferingContext = savedStateArgs.offeringContext

    override val pageType: String = "STORE_LOCATOR"
    override val pageSubType: String = "STORE_LOCATOR_ADDRESS_SELECTION"


    /**
     * Replaced by each successful search, so only ids from the latest results can be picked.
     */
    private var geocodingItems: List<GeocodingItem> = emptyList()
    /**
     * Kept apart from compositeDisposable so that a new query can cancel the autocomplete request
     * still in flight.
     */
    private var autoCompleteDisposable: Disposable? = null

    /**
     * Enable opens the remote-config URL with the address added as the "adresse" query parameter;
     * any other result just clears the card.
     */
    fun onPartnerSelected(data: PartnerResult) {
        if (data is PartnerResult.Enable) {
            val url = Uri.parse(configManager.getString(RemoteConfig.ConfigKey.KEY_PAPRIKA_URL))
                .buildUpon()
                .appendQueryParameter("adresse", data.address)
                .build()

            stateSubject.onNext(AddressViewState.ViewStateOpenLink(url.toString()))
        } else {
            stateSubject.onNext(AddressViewState.ViewStateClear)
        }
    }

    fun onDismiss() {
        stateSubject.onNext(AddressViewState.ViewStateClear)
    }

    fun onSearchClick(searchId: String) {
        Log.d(logTag, "onSearchClick $searchId")
        // Captured inside the chain so the CAGETTE branch can put the picked address on its card.
        var fullAddress = ""

        stateSubject.onNext(AddressViewState.ViewStateLoading(LoaderType.Spinner))

        // An id missing from geocodingItems gives an empty Maybe, which makes toSingle below fail
        // with NoSuchElementException and lands in the error handler.
        val events = Maybe.fromOptional(Optional.ofNullable(geocodingItems.find { it.id == searchId }))
            .flatMapSingle { item ->
                fullAddress = item.fullAddress
                // Store-and-pickup mode asks for the H_PLUS_X journey of its product; every other
                // mode asks for the GROCERY journey.
                if (routeParameter.mode is StoreLocatorMode.StoreAndPickup) {
                    storeRepository.getJourneyForProduct(
                        OfferingType.H_PLUS_X,
                        routeParameter.mode.productId,
                        item
                    )
                } else {
                    storeRepository.getJourney(OfferingType.GROCERY, item)
                }
            }
            .flatMap { journey ->
                // Picks the offering of the same kind as the current one
                val matchesOffering: (OfferingContext) -> Boolean = {
                    if (offeringContext.asPartner) it.asPartner
                    else if (offeringContext.express) it.express
                    else offeringContext.isShipping && !it.express && it.isShipping
                }
                // A null offering list or no match gives an empty Maybe, so toSingle fails and the
                // error path runs.
                Maybe.fromOptional(Optional.ofNullable(journey.offeringContexts?.firstOrNull(matchesOffering)))
            }
            .toSingle()
            .flatMap<AddressViewState> {
                // Non-CAGETTE offerings are committed and the screen closes. For CAGETTE, a found
                // offering that is also CAGETTE gives an enabled card with the address; any other
                // type gives the not-enabled card.
                if (offeringContext.partnerType != PartnerType.CAGETTE)
                    journeyRepository.selectOffering(it).map { AddressViewState.ViewStateClose }
                else if (offeringContext.partnerType == it.partnerType)
                    Single.just(AddressViewState.ViewStateCard(buildPartnerResult(fullAddress)))
                else
                    Single.just(AddressViewState.ViewStateCard(buildPartnerResult(null)))
            }


        events
            .subscribeOnIo()
            .observeOnMain()
            .subscribe({
                stateSubject.onNext(it)
            }, {
                // On failure, CAGETTE shows the not-enabled card rather than an error. Other types
                // show an error whose retry reruns the same id.
                Log.e(logTag, "An error occured", it)

                when (offeringContext.partnerType) {
                    PartnerType.CAGETTE -> {
                        stateSubject.onNext(AddressViewState.ViewStateCard(buildPartnerResult(null)))
                    }
                    else -> {
                        stateSubject.onNext(
                            AddressViewState.ViewStateError(
                                IconMessageState(
                                    TextResource.NoArgs(StoreLocatorStrings.AM_ERROR_LOADING_ADDRESSES),
                                    TimeUnits.fromMillis(0),
                                    DialogAction(ActionLabel.retry) { onSearchClick(searchId) }
                                )
                            )
                        )
                    }
                }
            })
            .addTo(compositeDisposable)
    }

    /**
     * Stores the single reverse-geocoded result as the only candidate, so picking it in
     * onSearchClick finds its id.
     */
    fun searchByCoordinates(latitude: Double, longitude: Double) {
        val events = geoCodingRepository.reverseGeocode(latitude, longitude, AccuracyType.HOUSE_NUMBER)
            .doOnSuccess {
                this.geocodingItems = listOf(it)
            }
            .map { it.toSearch(null) }

        events
            .subscribeOnIo()
            .observeOnMain()
            .subscribe({
                stateSubject.onNext(AddressViewState.ViewStateShowList(listOf(it)))
            }, {
                Log.e(logTag, "An error occured", it)

                stateSubject.onNext(
                    AddressViewState.ViewStateError(
                        IconMessageState(
                            TextResource.NoArgs(StoreLocatorStrings.AM_ERROR_LOADING_ADDRESSES),
                            TimeUnits.fromMillis(0),
                            DialogAction(ActionLabel.retry) { searchByCoordinates(latitude, longitude) }
                        )
                    )
                )
            })
            .addTo(compositeDisposable)
    }

    fun searchByQuery(query: String) {
        // Cancelled before the early returns, so a late reply from an older query cannot overwrite
        // the blank or short state.
        autoCompleteDisposable?.dispose()
        if (query.isBlank()) {
            stateSubject.onNext(AddressViewState.ViewStateResults(offeringContext.formatCityAndZipcode()))
            return
        }
        // For example, "ab" sends no request and leaves the screen as it is, while "abc" starts an
        // autocomplete.
        if (query.length < 3) return;


        val events = geoCodingRepository.getAutoCompleteList(
            query,
            listOf(
                AccuracyType.HOUSE_NUMBER,
                AccuracyType.STREET,
                AccuracyType.LOCALITY
            ),
            null,
            10
        ).doOnSuccess {
            // Stored before mapping, so the ids in the shown list resolve back to these items in
            // onSearchClick.
            geocodingItems = it
        }.map { it.toSearchList(query) }

        // Also added to compositeDisposable, so clearing the view model stops it too.
        autoCompleteDisposable = events
            .subscribeOnIo()
            .observeOnMain()
            .subscribe({
                // A successful but empty reply gets its own empty state rather than an empty list.
                if (it.isEmpty())
                    stateSubject.onNext(AddressViewState.ViewStateEmpty)
                else
                    stateSubject.onNext(AddressViewState.ViewStateShowList(it))
            }, {
                Log.e(logTag, "An error occured", it)

                stateSubject.onNext(
                    AddressViewState.ViewStateError(
                        IconMessageState(
                            TextResource.NoArgs(StoreLocatorStrings.AM_ERROR_LOADING_ADDRESSES),
                            TimeUnits.fromMillis(0),
                            DialogAction(ActionLabel.retry) { searchByQuery(query) }
                        )
                    )
                )
            })
            .addTo(compositeDisposable)
    }


    /**
     * With an address, builds an Enable card: check icon, "available" title, description text, API
     * button and an alternative-store dismiss button. Without one, builds a NotEnable card:
     * store-only icon, CAGETTE title, no text, CAGETTE button and no dismiss button.
     */
    private fun buildPartnerResult(address: String? = null): PartnerResult {
        val icon = if (address != null) {
            StoreLocatorIcons.CHECK
        } else {
            StoreLocatorIcons.ONLY_STORE
        }
        val modalTitle = if (address != null) {
            StoreLocatorStrings.AM_STORE_AVAILABLE
        } else {
            StoreLocatorStrings.AM_CAGETTE_TITLE
        }
        val modalText = if (address != null) {
            StoreLocatorStrings.AM_guided_modal_url_api_desc
        } else {
            null
        }
        val modalButton = if (address != null) {
            StoreLocatorStrings.AM_guided_modal_url_api_button
        } else {
            StoreLocatorStrings.AM_CAGETTE_BUTTON_TEXT
        }
        val dismissButton = if (address != null) {
            CoreResourceIds.STORE_ALTERNATIVE_STRING
        } else {
            null
        }

        // A null id maps to null text. A collected context throws IllegalArgumentException, which
        // reaches whichever subscriber callback called this.
        fun stringOf(resId: Int?): String? {
            val context = contextRef.get() ?: throw IllegalArgumentException("appContext.get() must no be null")
            return resId?.let { context.getString(it) }
        }

        // Returns null for a null id; otherwise the string must resolve, or checkNotNull throws.
        fun buttonOf(resId: Int?): ButtonUi? = resId?.let { ButtonUi(checkNotNull(stringOf(it))) }

        // The title and main button ids are set in both branches, so checkNotNull holds while the
        // context is alive.
        val card = CardViewUi(
            icon,
            checkNotNull(stringOf(modalTitle)),
            stringOf(modalText),
            checkNotNull(buttonOf(modalButton)),
            buttonOf(dismissButton)
        )
        // The presence of an address alone decides between Enable and NotEnable.
        return if (address != null) PartnerResult.Enable(address, card) else PartnerResult.NotEnable(card)
    }

    override fun onTrackPage() {
        super.onTrackPage()
        // Sends the page and sub-page types declared above, after the base class tracking.
        analyticsManager.trackPageWithParams(pageType, pageSubType)
    }

    /**
     * Reports the current city, zip code and typed query, each defaulting to an empty string when
     * missing.
     */
    fun trackCurrentAddress() {
        analyticsManager.trackEvent(
            AddressTaggingEvent.AddressSelection(
                StoreLabels.seeAlternativesUnknownAddressLabel(
                    offeringContext.address?.city.orEmpty(),
                    offeringContext.address?.zipCode.orEmpty(),
                    activityViewModel.searchQuery.value.orEmpty()
                )
            ).create()
        )
    }


    private fun reloadOffering() {
        // The title is reset only while the context is alive, but the results state below is
        // emitted either way.
        contextRef.get()?.getString(StoreLocatorStrings.AM_ADDRESS_TITLE)?.let {
            activityViewModel.setSearchText(null)
            activityViewModel.setTitle(it)
        }
        stateSubject.onNext(AddressViewState.ViewStateResults(offeringContext.formatCityAndZipcode()))
    }

}
