/*
 * Drives the catalog detail screen. On creation it parses the catalog id from the navigation
 * arguments, fetches the catalog info on an IO thread and publishes a page or error state through
 * a subject that the view observes. downloadPdf fetches the page thumbnails, has them built into a
 * PDF and emits a state carrying the file and a viewer intent. Each subscription is added to the
 * inherited compositeDisposable.
 */
package com.tortevio.catalog.detail

import app.airship.UrbanAirshipEditor
import app.analytics2.AnalyticsManager
import android.content.Context
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import app.catalog.detail.CatalogDetailFragmentArgs
import app.catalog3.CatalogRepository
import app.catalog2.formatInfoPeriod
import app.catalog2.formatOfferPeriod
import app.catalog.CatalogKeyBuilder
import com.tortevio.catalog.model.CatalogPages
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.IconMessageState
import com.tortevio.core.TextResource
import com.tortevio.core.viewmodel.BaseViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import pdf.PdfDownloader
import store.location.StoreProvider
import app.util.createPdfViewIntent
import app.util.logTag
import app.util.observeOnMainMaybe
import app.util.observeOnMainSingle
import app.util.subscribeOnIoMaybe
import app.util.subscribeOnIoSingle
import javax.inject.Inject

class CatalogDetailViewModel @Inject constructor(
    _context: Context,
    savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager,
    private val pdfRepository: PdfDownloader,
    private val storeRepository: StoreProvider,
    private val catalogRepository: CatalogRepository,
    private val airshipManager: UrbanAirshipEditor
) : BaseViewModel() {

    /**
     * Held weakly so the view model does not keep the context alive; every use checks for null and
     * skips the context work once it has been collected.
     */
    private val contextRef = WeakReference(_context)
    private val catalogArgs = CatalogDetailFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Replays the latest state to each new subscriber, so a view that subscribes again still
     * receives the loaded page or error; hide() stops callers from pushing states themselves.
     */
    private val viewStateSubject = BehaviorSubject.create<DetailViewState>()
    val viewState: Observable<DetailViewState> = viewStateSubject.hide()

    init {
        airshipManager.addTag("navigation", "catalogue_use", true)
        try {
            // The id arrives as a string; a non-numeric value throws here, is reported to
            // Crashlytics and produces the generic error state instead of a load.
            val catalogId = catalogArgs.catalogId.toInt()
            loadCatalog(catalogId)
        } catch (throwable: Throwable) {
            Log.e(logTag, "badCatalogId: $throwable")
            FirebaseCrashlytics.getInstance().recordException(Throwable("badCatalogId: ${catalogArgs.catalogId}", throwable))
            viewStateSubject.onNext(
                DetailViewState.Error(IconMessageState(TextResource.NoArgs(CoreResourceIds.genericError)))
            )
        }
    }

    private fun loadCatalog(catalogId: Int) {
        // With no current store, a null store reference is passed to the repository.
        val store = storeRepository.getStore()
        val refStore = store?.identification?.storeReferenceAuchan
        val catalogSingle = catalogRepository.getCatalogInfo(refStore, catalogId)
            .map {
                // The argument title wins whenever it is non-null, even if empty; otherwise the
                // catalog's title is used only if non-empty, else an empty string.
                val title = catalogArgs.title ?: it.title?.takeIf { it.isNotEmpty() } ?: ""
                val catalogId = catalogArgs.catalogId
                val context = contextRef.get()
                // Prefer the catalog's own period, fall back to the first offer's period
                val period = if (context != null) {
                    // For example, a blank catalog period with two offers uses the first offer's
                    // period, while a blank one with no offers gives an empty label; with no live
                    // context the label is always empty.
                    it.formatInfoPeriod(context = context)
                        .takeIf { it.isNotBlank() }
                        ?: it.offers.firstOrNull()?.let { it.formatOfferPeriod(context = context) }.orEmpty()
                } else {
                    ""
                }
                val hasOffer = it.offers.isNotEmpty()
                DetailViewState.DetailPage(
                    title = title,
                    catalogId = catalogId,
                    label = period,
                    hasOffer = hasOffer
                )
            }
        // Fetched on IO and delivered on main; a failure in either the fetch or the mapping
        // becomes the generic error state.
        val disposable = catalogSingle
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe(viewStateSubject::onNext) {
                viewStateSubject.onNext(
                    DetailViewState.Error(IconMessageState(TextResource.NoArgs(CoreResourceIds.genericError)))
                )
            }
        disposable.addTo(compositeDisposable)
    }

    fun downloadPdf() {
        val store = storeRepository.getStore()
        // A mutable holder shared by ThumbUrlMapper and the download lambda, so the title the
        // mapper sets becomes the PDF filename.
        val title: Ref.ObjectRef<String> = Ref.ObjectRef()
        // Provisional value only: map runs before flatMapMaybe for the single emission, so the
        // mapper replaces it with the pages' title before the filename is read.
        title.element = catalogArgs.title ?: catalogArgs.catalogId
        val refStore = store?.identification?.storeReferenceAuchan
        val pdfMaybe = catalogRepository.getCatalogPages(refStore, catalogArgs.catalogId.toInt())
            .map(ThumbUrlMapper(title))
            .flatMapMaybe { pdfRepository.downloadImagesAsPdf(imagesUrl = it, filename = title.element, privateFile = false) }
        val disposable = pdfMaybe
            .subscribeOnIoMaybe()
            .observeOnMainMaybe()
            .subscribe({
                Log.i(logTag, "Success generated pdf")
                val context = contextRef.get()
                if (context != null) {
                    context.createPdfViewIntent(it).let { intent ->
                        val pdfState = DetailViewState.OpenPdf(it, intent)
                        viewStateSubject.onNext(pdfState)
                    }
                }
            }, {
                Log.e(logTag, "An error occured while onClickDownloadPdf", it)
            })
        disposable.addTo(compositeDisposable)
    }

    fun trackProductClick(position: Int) {
        val catalogId = catalogArgs.catalogId
        // The analytics key combines the catalog id string with the clicked position.
        val detailKey = CatalogKeyBuilder.buildCatalogKey(catalogId, position)
        analyticsManager.trackEventFields(
            "INSTORE",
            "INSTORE_CATALOGUE_PRODUCT",
            "navigation_instore",
            "catalogue_displaymode",
            detailKey
        )
    }

    /** Stores the catalog title in [titleRef] and maps the pages to their thumbnail URLs. */
    private class ThumbUrlMapper(
        private val titleRef: Ref.ObjectRef<String>
    ) : Function<CatalogPages, List<String>> {

        override fun apply(pages: CatalogPages): List<String> {
            // Side effect on the shared holder, needed because Function can return only the URL
            // list.
            titleRef.element = pages.title
            return pages.pages.map { it.thumbUrl }
        }
    }
}
