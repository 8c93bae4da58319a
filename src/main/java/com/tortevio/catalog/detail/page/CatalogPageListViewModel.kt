/*
 * Backs a catalogue page grid: it reads the catalogue id and page from saved navigation arguments
 * and, on creation, fetches that catalogue's pages for the current store. Repository calls run on
 * the IO scheduler and deliver on the main thread, and each subscription joins
 * compositeDisposable. Page results become view states, while picking an offer in the zoom view
 * fetches that offer and emits a one-shot redirect event.
 */
package com.tortevio.catalog.detail.page

import javax.inject.Inject
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import app.analytics2.AnalyticsManager
import app.catalog.detail.CatalogDetailFragmentArgs
import app.catalog3.CatalogRepository
import app.util.logTag
import app.util.observeOnMainSingle
import app.util.subscribeOnIoSingle
import com.tortevio.catalog.zoom.ResultZoomPage
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.viewmodel.BaseViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import store.location.StoreProvider

class CatalogPageListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val storeRepository: StoreProvider,
    private val catalogRepository: CatalogRepository,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    /**
     * A BehaviorSubject replays the latest state, so a view that subscribes later still gets the
     * loaded pages or the error.
     */
    private val viewStateSubject: BehaviorSubject<CatalogViewState> = BehaviorSubject.create()
    val viewState: Observable<CatalogViewState>
        get() = viewStateSubject.hide()


    private val catalogArgs = CatalogDetailFragmentArgs.fromSavedStateHandle(savedStateHandle)
    val page: Int = catalogArgs.page


    /**
     * A PublishSubject does not replay, so a redirect reaches only observers subscribed when it
     * fires.
     */
    private val eventSubject = PublishSubject.create<OfferEvent>()
    val events: Observable<OfferEvent>
        get() = eventSubject.hide()

    init {
        // toInt throws for a non-numeric id such as "12a"; runCatching turns that into the error
        // state, while request failures reach the subscribe error handler in loadCatalogPages.
        kotlin.runCatching { loadCatalogPages(catalogArgs.catalogId.toInt()) }
            .onFailure { e ->
                Log.e(logTag(), "badCatalogId: $e")
                FirebaseCrashlytics.getInstance().recordException(Throwable(message = "badCatalogId: ${catalogArgs.catalogId}", cause = e))
                viewStateSubject.onNext(CatalogViewState.ErrorMessage(CoreResourceIds.errorMessage))
            }
    }

    private fun loadCatalogPages(catalogId: Int) {
        val store = storeRepository.getStore()
        // With no stored store, a null reference is passed on to the repository.
        val storeReference = store?.identification?.storeReferenceAuchan
        subscribeOnIoSingle(catalogRepository.getCatalogPages(storeReference, catalogId))
            .observeOnMainSingle()
            .subscribe({ catalogResponse ->
                viewStateSubject.onNext(CatalogViewState.Success(catalogResponse.pages))
            }, {
                viewStateSubject.onNext(CatalogViewState.ErrorMessage(CoreResourceIds.errorMessage))
            })
            .addTo(compositeDisposable)

    }

    private fun loadOffer(offerId: String) {
        val store = storeRepository.getStore()
        val storeReference = store?.identification?.storeReferenceAuchan

        subscribeOnIoSingle(catalogRepository.getOperationOffer(storeReference, catalogArgs.catalogId.toInt(), offerId))
            .observeOnMainSingle()
            .subscribe({ offer ->
                eventSubject.onNext(OfferEvent.Redirect(offer = offer))
            }, {
                // A failed offer load is only logged, so the view gets no event.
                Log.e(logTag(), "An error occured while we load offers", it)
            })
            .addTo(compositeDisposable)

    }

    fun onZoomPageSelected(resultZoomPage: ResultZoomPage){
        when (resultZoomPage) {
            is ResultZoomPage.OfferId -> loadOffer(resultZoomPage.id)
            // Closing the zoom view needs no action.
            ResultZoomPage.Closed -> Unit
        }
    }
    override fun onTrackPage() {
        super.onTrackPage()
        // The catalogue id is sent as the only tracking parameter.
        analyticsManager.trackPageWithParams("INSTORE", "INSTORE_CATALOGUE_GRID", listOf(catalogArgs.catalogId))
        // Also track the screen with the screen tracker
        AnalyticsManager.ScreenTracker.trackScreen("INSTORE/INSTORE_CATALOGUE_GRID")
    }
}
