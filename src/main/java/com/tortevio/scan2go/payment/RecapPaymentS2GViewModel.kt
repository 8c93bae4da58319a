/*
 * Drives the scan-to-go recap screen before payment. It loads the checkout URL, clears repository
 * state before cashing, switches the session when loyalty cards change, and records analytics.
 * Results reach the screen as LiveData of Event wrappers, and failures turn into error dialogs
 * posted to paymentResult. Rx subscriptions join compositeDisposable and coroutines run in
 * viewModelScope, so both end with the ViewModel. Session and cart are read from S2GRepository
 * once, during construction.
 */
package com.tortevio.scan2go.payment

import app.analytics2.AnalyticsManager
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.scan2go.S2GRepository
import com.tortevio.scan2go.cart.model.Discount
import com.tortevio.scan2go.model.S2GSession
import app.error4.ErrorDialog
import error.model.ServerException
import app.error4.GenericErrorDialog
import app.error4.NetworkErrorDialog
import app.event.Event
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.launch
import app.loyalty.LoyaltyService
import app.util.logTag
import app.util.observeOnMainObservable
import app.util.observeOnMainSingle
import app.util.subscribeOnIoSingle

class RecapPaymentS2GViewModel @javax.inject.Inject constructor(
    private val appContext: Context,
    private val s2gRepository: S2GRepository,
    loyaltyRepository: LoyaltyService,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Used by onTrackPage; the subtype differs from the SCANTOGO_PAYMENT subtype of
     * PaymentTrackingEvent.
     */
    override val pageType: String = "SCANTOGO"
    override val pageSubType: String = "SCANTOGO_RECAP"

    /**
     * Only preCashing and loadCheckoutUrl write here, and only their error dialogs; the screen
     * sees it read-only through paymentResult.
     */
    private val mutablePaymentResult = MutableLiveData<Event<ErrorDialog>>()
    val paymentResult: LiveData<Event<ErrorDialog>> = mutablePaymentResult

    /**
     * Unlike paymentResult, these three are publicly mutable, and each posts one outcome wrapped
     * in an Event.
     */
    val checkoutUrl = MutableLiveData<Event<String>>()
    val preCashingDone = MutableLiveData<Event<Boolean>>()
    val switchSessionDone = MutableLiveData<Event<Boolean>>()

    /**
     * Captured once, so the loyalty check in init and in trackCartImpression always reads this
     * same instance.
     */
    val session: S2GSession = s2gRepository.getSession()

    /**
     * The !! makes construction throw if the repository holds no cart, so a cart must exist before
     * this ViewModel is created.
     */
    val cart: Discount = s2gRepository.getCart()!!

    init {
        // A session not yet linked to a loyalty card is switched whenever the loyalty cards change
        loyaltyRepository.observeLoyaltyCards()
            .observeOnMainObservable()
            .subscribe {
                if (!session.isLinkWithLoyaltyCard) {
                    switchSession()
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * Failures from checkout are caught and dropped, so the screen hears only about success,
     * through switchSessionDone.
     */
    private fun switchSession() {
        viewModelScope.launch {
            runCatching {
                s2gRepository.checkout()
            }.onSuccess {
                switchSessionDone.value = Event(true)
            }
        }
    }

    /**
     * Work runs on an IO scheduler and results arrive on main, where LiveData.value may be set. On
     * error, the dialog's action calls this method again, adding a new subscription to
     * compositeDisposable each time.
     */
    fun loadCheckoutUrl() {
        s2gRepository
            .observeMessages()
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe(
                { url ->
                    checkoutUrl.value = Event(url)
                },
                {
                    mutablePaymentResult.value = Event(GenericErrorDialog(appContext) {
                        loadCheckoutUrl()
                    })
                }
            ).addTo(compositeDisposable)
    }

    fun trackConnectCardClick() {
        analyticsManager.trackEventFromBuilder(RecapTrackingEvent.ConnectCardBeltalixClickEvent)
    }

    /**
     * Clears repository state in a coroutine and posts true on success; any thrown error is logged
     * and mapped to a dialog instead.
     */
    fun preCashing() {
        viewModelScope.launch {
            val result = runCatching {
                s2gRepository.clearState()
            }
            result.onSuccess {
                preCashingDone.value = Event(true)
            }
            result.exceptionOrNull()?.let { e ->
                Log.e(logTag(), "En error occured", e)
                // A ServerException selects the network dialog and any other throwable the generic
                // one; neither gets a retry action here.
                if (e is ServerException) {
                    mutablePaymentResult.value = Event(NetworkErrorDialog(appContext))
                } else {
                    mutablePaymentResult.value = Event(GenericErrorDialog(appContext))
                }
            }
        }
    }

    fun trackCartImpression() {
        analyticsManager.trackEventFromBuilder(RecapTrackingEvent.CartImpressionEvent(
            cart,
            session.isLinkWithLoyaltyCard
        ))
    }


    /**
     * Runs the base page tracking first, then sends this screen's type and subtype.
     */
    override fun onTrackPage() {
        super.onTrackPage()
        analyticsManager.trackPageWithParams(pageType, pageSubType)
    }

}
