/*
 * Loads the barcode image for one in-store ticket and exposes it through bitmapState as a Resource
 * that goes from Loading to Success or Failure. The store parameter and the barcode come from the
 * navigation arguments in the SavedStateHandle. The load starts as soon as the view model is
 * built, so observers of bitmapState see Loading first.
 */
package com.tortevio.order.instore.detail

import app.analytics2.AnalyticsManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.tortevio.core.viewmodel.BaseViewModel
import app.error4.ErrorSnackbar
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference
import javax.inject.Inject
import repository.OrderRepository
import app.order.common.StringResources
import resource.Resource
import app.lifecycle.observer.OrderInStoreTicketDetailFragmentArgs
import app.util.logTag
import app.util.observeOnMainSingle
import app.util.subscribeOnIoSingle

class OrderInStoreTicketDetailViewModel @Inject constructor(
    _context: Context,
    savedStateHandle: SavedStateHandle,
    private val orderRepository: OrderRepository,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Held weakly so the view model keeps no Context alive; it is read only in the error path, to
     * build the message.
     */
    private val contextRef = WeakReference(_context)
    private val savedStateParams = OrderInStoreTicketDetailFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val bitmapState = MutableLiveData<Resource<Bitmap?>>()

    init {
        load()
    }

    private fun load() {
        bitmapState.value = Resource.Loading()

        // Decoding runs on the IO scheduler along with the fetch. If the bytes cannot be decoded,
        // decodeByteArray returns null, which RxJava does not accept from map, so that case also
        // ends in the error branch.
        orderRepository.getBarcodeImage(savedStateParams.orderStoreParam, savedStateParams.barcode)
            .map { BitmapFactory.decodeByteArray(it, 0, it.size) }
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({ bitmap ->
                bitmapState.value = Resource.Success(bitmap)
            }, { error ->
                Log.e(logTag(), "En error occured", error)
                // If the Context is already gone, no Failure is posted and bitmapState stays at
                // Loading.
                contextRef.get()?.let { context ->
                    bitmapState.value = Resource.Failure(
                        ErrorSnackbar(
                            context.getString(
                                StringResources.ticketLoadError
                            )
                        )
                    )
                }
            })
            .addTo(compositeDisposable)
    }

    override fun onTrackPage() {
        analyticsManager.trackPageWithParams("ACCOUNT", "ACCOUNT_INSTOREHISTORY_DETAIL")
    }
}
