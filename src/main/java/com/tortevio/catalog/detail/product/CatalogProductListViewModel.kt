/*
 * Loads one catalog's info for the current store and turns it into the row list the adapter shows.
 * It publishes Loading, Show or Error through a BehaviorSubject, which replays the latest state to
 * each new observer. A load starts as soon as the view model is built. Toggling a category reloads
 * the list, and each new load first removes the previous subscription.
 */
package com.tortevio.catalog.detail.product

import app.analytics2.AnalyticsManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.catalog3.CatalogRepository
import category.CatalogInfoMapper
import category.FeatureStates
import com.tortevio.core.viewmodel.BaseViewModel
import app.environment2.EnvironmentRepository
import errors.ErrorTemplate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.lang.ref.WeakReference
import app.catalog.detail.CatalogDetailFragmentArgs
import store.location.StoreProvider
import app.util.observeOnMainSingle
import app.util.subscribeOnIoSingle

class CatalogProductListViewModel @javax.inject.Inject constructor(
    _context: Context,
    savedStateHandle: SavedStateHandle,
    private val environmentManager: EnvironmentRepository,
    private val storeRepository: StoreProvider,
    private val catalogRepository: CatalogRepository,
    val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    private val contextRef: WeakReference<Context> = WeakReference(_context)
    private val catalogArgs: CatalogDetailFragmentArgs =
        CatalogDetailFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Starts at Loading so an observer that subscribes before the first result still gets a state.
     */
    private val viewStateSubject: BehaviorSubject<CatalogProductViewState> =
        BehaviorSubject.createDefault(CatalogProductViewState.Loading)
    val viewState: Observable<CatalogProductViewState> = viewStateSubject.hide()

    /**
     * Kept so a later load can drop the request still in flight.
     */
    private var loadDisposable: Disposable? = null

    init {
        loadProducts()
    }

    fun onExpandToggled(data: FeatureStates) {
        // apply changes the passed FeatureStates in place, so the caller's object is flipped too.
        // Expanding reloads filtered by that category's id, and collapsing reloads everything with
        // 0.
        val updatedData = data.apply { isExpanded = !isExpanded }
        if (updatedData.isExpanded) {
            loadProducts(updatedData.category.id)
        } else {
            loadProducts()
        }
    }

    // categoryId 0 shows every category, otherwise only the expanded ones
    fun loadProducts(categoryId: Int = 0) {
        // CompositeDisposable.remove also disposes the old request, so a slow earlier result
        // cannot overwrite the state of this newer load.
        loadDisposable?.let { compositeDisposable.remove(it) }
        loadDisposable = catalogRepository.getCatalogInfo(
            storeRepository.getStore()?.identification?.storeReferenceAuchan,
            catalogArgs.catalogId.toInt()
        ).doOnSubscribe {
            // Emitted on every subscription, so each reload returns the screen to Loading before
            // the new rows arrive.
            viewStateSubject.onNext(CatalogProductViewState.Loading)
        }.subscribeOnIoSingle()
            .observeOnMainSingle()
            .map { catalogInfo ->
                val catalogUi = mutableListOf<CatalogProductUi>()
                val categories =
                    CatalogInfoMapper.map(catalogInfo, catalogArgs.catalogId, categoryId)
                // The chip strip is always the first row and lists every category the mapper
                // returned, whatever the filter below keeps.
                catalogUi.add(
                    CatalogProductUi.ListCategory(
                        categories.map { it.featureStates }
                    )
                )
                categories
                    .filter {
                        // For example, with categories A (expanded) and B (not expanded) and
                        // categoryId 5, the rows are: the strip with A and B, then A's title, then
                        // A's products.
                        categoryId == 0 || it.featureStates.isExpanded
                    }
                    .forEach {
                        catalogUi.add(CatalogProductUi.Category(it.featureStates))
                        catalogUi.addAll(
                            it.products.map { product -> CatalogProductUi.Product(product) }
                        )
                    }
                catalogUi
            }.subscribe({
                viewStateSubject.onNext(CatalogProductViewState.Show(it))
            }, {
                // Any failure from the repository or from the mapping above ends in an Error state
                // built with a default ErrorTemplate.
                viewStateSubject.onNext(CatalogProductViewState.Error(ErrorTemplate()))
            }).addTo(compositeDisposable)
    }

    override fun onTrackPage() {
        super.onTrackPage()
        // The catalog id from the navigation args is the only page parameter sent.
        analyticsManager.trackPageWithParams(
            "INSTORE",
            "INSTORE_CATALOGUE_LIST",
            listOf(catalogArgs.catalogId)
        )

        AnalyticsManager.ScreenTracker.trackScreen("INSTORE/INSTORE_CATALOGUE_LIST")
    }
}
