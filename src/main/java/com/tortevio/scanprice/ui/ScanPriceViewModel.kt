package com.tortevio.scanprice.ui

import app.scan.repository.ScanPriceRepository
import app.store.binding.StoreProductBinding
import app.util.subscribeOnIoSingle
import com.tortevio.core.viewmodel.BaseViewModel
import error.state.NetworkErrorUi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import store.location.StoreProvider
import javax.inject.Inject

/**
 * Looks up the price of a scanned or typed EAN in the selected store and reports the screen's
 * actions. The last digit of an EAN is its key, sent apart from the rest.
 */
class ScanPriceViewModel @Inject constructor(
    private val scanPriceRepository: ScanPriceRepository,
    private val storeProvider: StoreProvider,
) : BaseViewModel() {
    private val stateSubject = PublishSubject.create<ScanPriceUiState>()
    private val actionSubject = PublishSubject.create<ScanPriceAction>()

    val viewState: Observable<ScanPriceUiState> by lazy { stateSubject }
    val actionState: Observable<ScanPriceAction> by lazy { actionSubject }

    /**
     * A failed lookup shows an error whose action repeats the search.
     */
    fun searchProduct(ean: String) {
        val store = storeProvider.getStore()
        scanPriceRepository.fetchScanProduct(
            store?.identification?.storeReferenceAuchan.orEmpty(),
            ean.dropLast(1),
            ean.takeLast(1)
        )
            .subscribeOnIoSingle()
            .subscribe({ product ->
                stateSubject.onNext(
                    ScanPriceUiState.Success(
                        StoreProductBinding(ean, product.label, product.price, product.processDate, store?.name)
                    )
                )
            }, {
                stateSubject.onNext(ScanPriceUiState.Error(NetworkErrorUi { searchProduct(ean) }))
            })
            .addTo(compositeDisposable)
    }

    fun submitProductName(productName: String) {
        actionSubject.onNext(ScanPriceAction.AddToWishlist(productName))
    }

    /**
     * Leaves the shown product for a manually typed EAN.
     */
    fun clear() {
        actionSubject.onNext(ScanPriceAction.EanManually)
    }

    fun onCameraPermission(isAllowing: Boolean) {
        actionSubject.onNext(ScanPriceAction.AllowCamera(isAllowing))
    }
}
