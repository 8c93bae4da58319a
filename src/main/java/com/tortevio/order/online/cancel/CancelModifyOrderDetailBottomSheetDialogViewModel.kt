/*
 * Lets the user edit an order. openEditPage logs an analytics event, fetches the order detail for
 * the order and sub-order ids in the navigation arguments, and emits the detail's edit URL as an
 * OpenWebView action on actionState. The arguments are read lazily from SavedStateHandle, so a
 * missing PARAMETER entry fails only when args is first read, which openEditPage does at its
 * start.
 */
package com.tortevio.order.online.cancel

import javax.inject.Inject

import androidx.lifecycle.SavedStateHandle
import app.analytics2.AnalyticsManager
import app.order.OrderRepository
import app.order.common.AnalyticsEvents
import app.util.observeOnMainSingle
import app.util.subscribeOnIoSingle
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.order.online.route.CancelModifyOrderBottomSheetDialogArgs
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject

class CancelModifyOrderDetailBottomSheetDialogViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val bffOrderRepository: OrderRepository,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {
    // region private values
    private val actionSubject = PublishSubject.create<CancelModifyOrderAction>()
    // endregion

    // region private lazy values
    private val actionSubjectLazy = lazy {
        // Wraps the subject that already exists, so every read of actionState returns that same
        // instance.
        actionSubject
    }
    private val argsLazy = lazy {
        val args: CancelModifyOrderBottomSheetDialogArgs? =
            savedStateHandle["PARAMETER"]

        args
            ?: throw IllegalArgumentException(
                "Need `ProductOfferBottomSheetDialogArgs` inside `PARAMETER` key",
            )
    }
    // endregion

    val args: CancelModifyOrderBottomSheetDialogArgs by argsLazy

    /**
     * A PublishSubject replays nothing, so a view must subscribe before calling openEditPage or it
     * misses the action.
     */
    val actionState: Observable<CancelModifyOrderAction> get() = actionSubjectLazy.value

    fun openEditPage() {
        analyticsManager.trackEventFields(
            pageType = "ORDER",
            pageSubType = "ORDER_DETAIL",
            category = "customer",
            action = "order_history",
            dimensions = AnalyticsEvents.builder
                .event(
                    "updateOrder",
                    args.deliveryCode,
                    args.deliveryStoreReference
                )
        )

        // The subscription is added to the inherited compositeDisposable, and the error callback
        // is empty, so a failed fetch emits nothing on actionState.
        bffOrderRepository.fetchOrderDetail(args.orderId, args.subOrderId)
            .map {
                CancelModifyOrderAction.OpenWebView(it.editUrl)
            }.observeOnMainSingle()
            .subscribeOnIoSingle()
            .subscribe(
                {
                    actionSubject.onNext(it)
                }, {
                },
            ).addTo(compositeDisposable)
    }
}
