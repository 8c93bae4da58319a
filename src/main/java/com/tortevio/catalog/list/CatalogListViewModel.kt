/*
 * Loads catalog previews once per instance for the current store's reference and publishes the
 * outcome through three channels. viewState carries a non-empty list, catalogState carries
 * failures, and actionState carries navigation events. viewState is backed by a BehaviorSubject,
 * so a subscriber that arrives after the load still gets the last list. actionState is a
 * PublishSubject and drops any event emitted while nothing is subscribed. openCatalog records an
 * analytics event before emitting navigation.
 */
package com.tortevio.catalog.list

import app.analytics2.AnalyticsManager
import androidx.lifecycle.MutableLiveData
import app.catalog3.CatalogRepository
import com.tortevio.catalog.model.ui.CatalogPreviewUi
import com.tortevio.catalog.model.ui.toCatalogUiPreview
import com.tortevio.core.viewmodel.BaseViewModel
import errors.NetworkError
import errors.NoDataError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import resource.Resource
import store.location.StoreProvider
import app.catalog.CatalogKeyBuilder
import app.util.observeOnMain
import app.util.subscribeOnIo

class CatalogListViewModel @javax.inject.Inject constructor(
    private val storeRepository: StoreProvider,
    private val catalogRepository: CatalogRepository,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    val catalogState = MutableLiveData<Resource<List<CatalogPreviewUi>>>()

    private val actionSubject: Subject<CatalogListEvent> = PublishSubject.create()
    /**
     * hide() exposes only the Observable side, so callers cannot emit into the subject.
     */
    val actionState: Observable<CatalogListEvent> = actionSubject.hide()


    private val viewStateSubject: Subject<CatalogListState> = BehaviorSubject.create()
    val viewState: Observable<CatalogListState> = viewStateSubject.hide()

    init {
        // Runs once per view model, so resuming the screen does not reload.
        load()
    }

    fun openCatalog(catalog: CatalogPreviewUi, pageNumber: String) {
        analyticsManager.trackEventFields(
            pageType = "INSTORE",
            pageSubType = "INSTORE_CATALOGUES",
            category = "navigation_instore",
            action = "open_catalogue",
            label = CatalogKeyBuilder.buildPageKey(catalog.id, pageNumber)
        )
        actionSubject.onNext(
            CatalogListEvent.ShowDetailsCatalog(
                id = catalog.id,
                title = catalog.title
            )
        )
    }

    private fun load() {
        // Null when no store is set, and that null reference is passed to the repository as it is.
        val reference = storeRepository.getStore()?.identification?.storeReferenceAuchan
        // mapNotNull drops pages whose conversion returns null, so a response of only
        // unconvertible pages ends as NoDataError.
        catalogRepository.getCatalogsPreview(reference)
            .map { pages -> pages.mapNotNull { it.toCatalogUiPreview() } }
            .subscribeOnIo()
            .observeOnMain()
            .subscribe({
                // An empty list never reaches viewState, so the fragment keeps its previous
                // adapter, if any.
                if (it.isNotEmpty()) {
                    viewStateSubject.onNext(CatalogListState.ShowData(it))
                } else {
                    catalogState.value = Resource.Failure(NoDataError())
                }
            }, {
                // Every load error is reported as NetworkError, whatever its cause.
                catalogState.value = Resource.Failure(NetworkError())
            }).addTo(compositeDisposable)
    }

    override fun onTrackPage() {
        super.onTrackPage()
        analyticsManager.trackPageWithParams(
            pageType = "INSTORE",
            pageSubType = "INSTORE_CATALOGUES"
        )
        // The screen name joins the same page type and subtype sent just above.
        AnalyticsManager.ScreenTracker.trackScreen("INSTORE/INSTORE_CATALOGUES")
    }
}
