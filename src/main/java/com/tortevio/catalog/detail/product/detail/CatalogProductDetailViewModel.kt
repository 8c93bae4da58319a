/*
 * Builds the list of headings for a catalog product detail screen and publishes it through a
 * LiveData. Construction starts load, which adds a description heading from the navigation
 * arguments. It then fetches catalog pages for the current store on an IO thread and, back on the
 * main thread, appends a catalog heading and a cgv heading. If the fetch fails, the cgv heading is
 * still appended, so the screen receives Success either way.
 */
package com.tortevio.catalog.detail.product.detail

import javax.inject.Inject
import app.analytics2.AnalyticsManager
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.catalog.productdetail.CatalogProductDetailFragmentArgs
import app.catalog.productdetail.Heading
import com.tortevio.catalog.CatalogStrings
import com.tortevio.catalog.model.CatalogPages
import com.tortevio.core.viewmodel.BaseViewModel
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference
import app.catalog3.CatalogRepository
import resource.Resource
import store.location.StoreProvider
import app.util.logTag
import app.util.observeOnMain
import app.util.subscribeOnIo

class CatalogProductDetailViewModel @Inject constructor(
        _context: Context,
        savedStateHandle: SavedStateHandle,
        private val catalogRepository: CatalogRepository,
        private val storeRepository: StoreProvider,
        val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Held weakly so the view model does not keep the context alive. Every string lookup falls
     * back to empty text once the context has been collected.
     */
    private val contextRef = WeakReference(_context)

    private val args = CatalogProductDetailFragmentArgs.fromSavedStateHandle(savedStateHandle)
    val headings = MutableLiveData<Resource<List<Heading>>>()

    init {
        load()
    }

    /**
     * Shares the result list with load, so the description heading added before the fetch stays
     * first.
     */
    private class PagesConsumer(
            private val result: MutableList<Heading>,
            private val model: CatalogProductDetailViewModel
    ) : Consumer<CatalogPages> {
        override fun accept(it: CatalogPages) {
            // The catalog heading is added only when there is at least one page, and its image is
            // the first page's thumbnail. For example, pages [p0, p1] give p0.thumbUrl.
            if (it.pages.isNotEmpty()) {
                result.add(Heading(
                        model.contextRef.get()?.getString(CatalogStrings.catalogTitle) ?: "",
                        model.contextRef.get()?.getString(CatalogStrings.catalogSubtitle) ?: "",
                        it.pages.getOrNull(0)?.thumbUrl)
                )
            }

            model.args.catalog.offer.cgv?.let { cgv ->
                result.add(
                        Heading(model.contextRef.get()?.getString(CatalogStrings.cgvTitle) ?: "", cgv)
                )
            }

            // setValue must run on the main thread, which observeOnMain in load provides.
            model.headings.setValue(Resource.Success(result))
        }
    }

    override fun onTrackPage() {
        super.onTrackPage()
        analyticsManager.trackEventFields(
                "INSTORE",
                "INSTORE_CATALOGUE_PRODUCT",
                "merch_instore",
                "productdetails",
                args.catalog.offer.id
        )
        AnalyticsManager.ScreenTracker.trackScreen("INSTORE/INSTORE_CATALOGUE_PRODUCT")
    }

    private fun load() {
        val result = ArrayList<Heading>()

        // Description item
        args.catalog.offer.description?.let { description ->
            result.add(
                    Heading(contextRef.get()?.getString(CatalogStrings.descriptionTitle) ?: "", description)
            )
        }

        // When no store is available, a null store reference is passed to the page fetch.
        val store = storeRepository.getStore()
        // Catalog items
        catalogRepository.getCatalogPages(
                store?.identification?.storeReferenceAuchan,
                args.catalog.operationId.toInt()
        )
                .subscribeOnIo()
                .observeOnMain()
                .subscribe(PagesConsumer(result, this), Consumer<Throwable> {
                    // On failure there is no catalog heading, but the description and cgv headings
                    // are still published as a Success.
                    Log.e(logTag, "An error occured while we load")
                    args.catalog.offer.cgv?.let { cgv ->
                        result.add(
                                Heading(contextRef.get()?.getString(CatalogStrings.cgvTitle) ?: "", cgv)
                        )
                    }
                    headings.setValue(Resource.Success(result))
                })
                .addTo(compositeDisposable)
    }
}
