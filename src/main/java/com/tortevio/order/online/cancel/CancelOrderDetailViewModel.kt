/*
 * Cancels an order and reports progress through LiveData. cancelOrder logs an analytics event and
 * calls the repository's cancel Completable for the order and sub-order ids from the navigation
 * arguments. It then moves state through Loading, then Success or Failure. A Failure carries an
 * ErrorSnackbar whose title is a generic error string read from a Context. That Context is held
 * only weakly, so if it has already been collected, cancelOrder returns without tracking or
 * cancelling anything.
 */
package com.tortevio.order.online.cancel

import javax.inject.Inject

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.analytics2.AnalyticsManager
import resource.Resource
import app.error4.ErrorSnackbar
import app.order.OrderRepository
import app.order.common.AnalyticsEvents
import app.order.common.StringResources
import app.util.logTag
import app.util.observeOnMainCompletable
import app.util.subscribeOnIoCompletable
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.order.online.route.CancelModifyOrderBottomSheetDialogArgs
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference

class CancelOrderDetailViewModel @Inject constructor(
    _context: Context,
    savedStateHandle: SavedStateHandle,
    private val bffOrderRepository: OrderRepository,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {
    // region private values
    private val contextRef = WeakReference(_context)
    // endregion

    // region private lazy values
    private val argsLazy = lazy {
        val args: CancelModifyOrderBottomSheetDialogArgs? =
            savedStateHandle["PARAMETER"]

        args
            ?: throw IllegalArgumentException(
                "Need `ProductOfferBottomSheetDialogArgs` inside `PARAMETER` key",
            )
    }
    // endregion

    // region values
    private val stateLiveData = MutableLiveData<Resource<Unit>>()
    // endregion

    val args: CancelModifyOrderBottomSheetDialogArgs by argsLazy

    /**
     * Upcast to LiveData so that observers cannot set the state.
     */
    val state get() = stateLiveData as LiveData<Resource<Unit>>

    private fun emitCancelSuccess() {
        stateLiveData.value = Resource.Success(Unit)
    }

    fun cancelOrder() {
        val context = contextRef.get() ?: return

        val orderId = args.orderId
        val subOrderId = args.subOrderId

        analyticsManager.trackEventFields(
            pageType = "ORDER",
            pageSubType = "ORDER_DETAIL",
            category = "customer",
            action = "order_history",
            dimensions = AnalyticsEvents.builder
                .event(
                    "cancelOrder",
                    args.deliveryCode,
                    args.deliveryStoreReference
                )
        )

        bffOrderRepository.cancelOrder(orderId, subOrderId)
            .subscribeOnIoCompletable()
            .observeOnMainCompletable()
            .doOnSubscribe {
                // Runs when the chain is subscribed, on the thread that calls cancelOrder and
                // before the repository call starts; that thread must be the main thread, because
                // LiveData.value can only be set there.
                stateLiveData.value = Resource.Loading()
            }.subscribe({
                emitCancelSuccess()
            }) { throwable ->
                Log.e(logTag, "An error occured", throwable)

                // Uses the context captured at the top of cancelOrder; the lambda holds it
                // strongly until the cancel call completes.
                val errorMessage = context.getString(StringResources.genericError)

                stateLiveData.value = Resource.Failure(
                    error = ErrorSnackbar(
                        snackBarTitle = errorMessage,
                    ),
                )
            }.addTo(compositeDisposable)
    }
}
