/*
 * Drives confirming a product add to the cart: it reads its arguments from saved state, sets the
 * Zendevan flag to HIDE on creation, and publishes the add result through events. The add is
 * subscribed via subscribeOnIoSingle and observed via observeOnMainSingle, and its subscription is
 * tied to compositeDisposable. The track methods report display, confirm, cancel and close to
 * analytics.
 */
package com.tortevio.product.zendevan

import javax.inject.Inject

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.analytics2.AnalyticsManager
import app.cart.CartRepository
import app.cart.zendevan.ZendevanRepository
import app.error4.ErrorSnackbar
import app.util.logTag
import app.util.observeOnMainSingle
import app.util.subscribeOnIoSingle
import com.tortevio.android.cart.model.AddProduct
import com.tortevio.core.route.dialog.AddProductZendevanBottomSheetDialogArgs
import com.tortevio.core.viewmodel.BaseViewModel
import io.reactivex.rxjava3.kotlin.addTo
import app.cart.zendevan.data.ShowZendevan
import resource.Resource

class AddProductZendevanViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val cartZendevanRepository: ZendevanRepository,
    private val cartRepository: CartRepository,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    /**
     * Resolved on first access, not at construction; a missing PARAMETER entry throws
     * IllegalArgumentException there, so every add or track call fails alike.
     */
    val args by lazy {
        savedStateHandle.get<AddProductZendevanBottomSheetDialogArgs>("PARAMETER")
            ?: throw IllegalArgumentException("Need `AddProductZendevanBottomSheetDialogArgs` inside `PARAMETER` key")
    }
    val events = MutableLiveData<Resource<Unit>>()

    /**
     * Runs once per instance, before any addProduct call can store NEVER.
     */
    init {
        cartZendevanRepository.updateZendevan(ShowZendevan.HIDE)
    }

    /**
     * errorMessage is invoked only on failure, so its text is built only then. With neverShow
     * true, NEVER is stored first and the add still runs, whatever its outcome.
     */
    fun addProduct(neverShow: Boolean, errorMessage: () -> String) {
        if (neverShow) {
            cartZendevanRepository.updateZendevan(showZendevan = ShowZendevan.NEVER)
        }

        cartRepository.addProduct(
            product = AddProduct(
                productId = args.productId,
                offerId = args.offerSelectedId,
                quantity = args.productQuantity
            )
        ).subscribeOnIoSingle().observeOnMainSingle()
            .subscribe(
                { events.value = Resource.Success(Unit) },
                {
                    Log.e(logTag(), "En error occured", it);
                    // Observers get only the snackbar text; the cause is only logged.
                    events.value = Resource.Failure(ErrorSnackbar(errorMessage.invoke()))
                }
            ).addTo(compositeDisposable)
    }

    /**
     * All four trackers send the same page type, subtype, category and product label; only the
     * action string differs.
     */
    fun trackCancel() {
        analyticsManager.trackEventFields(
            pageType = args.pageType,
            pageSubType = args.pageSubType,
            category = "ecommerce",
            action = "canceledmixedcartvalidation",
            label = args.productId
        )
    }

    fun trackClose() {
        analyticsManager.trackEventFields(
            pageType = args.pageType,
            pageSubType = args.pageSubType,
            category = "ecommerce",
            action = "closedmixedcartvalidation",
            label = args.productId
        )
    }

    fun trackConfirm() {
        analyticsManager.trackEventFields(
            pageType = args.pageType,
            pageSubType = args.pageSubType,
            category = "ecommerce",
            action = "confirmedmixedcartvalidation",
            label = args.productId
        )
    }

    fun trackDisplay() {
        analyticsManager.trackEventFields(
            pageType = args.pageType,
            pageSubType = args.pageSubType,
            category = "ecommerce",
            action = "displaymixedcartvalidation",
            label = args.productId
        )
    }
}
