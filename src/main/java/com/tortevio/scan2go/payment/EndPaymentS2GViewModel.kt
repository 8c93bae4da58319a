/*
 * Polls the scan-and-go transaction status two seconds apart and turns each status into LiveData
 * events for the view: loading state, trip ended, audit difference, payment URL or an error
 * dialog. checkStatus schedules one delayed check. checkTransactionStatus reads the transaction
 * content and, for most statuses, calls checkStatus again, so the loop runs until an ending
 * status, a fetched payment URL or a server error stops it. The lifecycle callbacks only fire once
 * the owner registers this object as an observer. The payment flag read from SavedStateHandle
 * decides whether pending payments fetch a URL or keep waiting.
 */
package com.tortevio.scan2go.payment

import error.model.ServerException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsManager
import app.error4.ErrorMessage
import app.event.Event
import app.util.logTag
import app.util.observeOnMainSingle
import app.util.subscribeOnIoSingle
import checkout.events.DebitEvent
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.scan2go.S2GRepository
import com.tortevio.scan2go.cart.model.EndBasketStatusType
import com.tortevio.scan2go.cart.model.TransactionContentStatusType
import app.error4.GenericErrorDialog
import app.error4.NetworkErrorDialog
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference

class EndPaymentS2GViewModel @javax.inject.Inject constructor(
    context: Context, savedStateHandle: SavedStateHandle,
    private val repository: S2GRepository,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel(),LifecycleObserver {

    companion object {
        const val PARAMETER_PAYMENT = "PARAMETER"
    }

    /**
     * The context is held weakly. Once it is gone, the error paths skip their dialogs.
     */
    private val contextRef = WeakReference(context)


    val auditDifferenceLiveData = MutableLiveData<Event<String>>()

    val urlLiveData = MutableLiveData<Event<DebitEvent>>()
    val loadingLiveData = MutableLiveData<Event<Boolean>>()
    val errorLiveData = MutableLiveData<Event<ErrorMessage>>()
    val messageLiveData = MutableLiveData<Event<Unit>>()
    /**
     * Starts at false, so observers first receive a not-ended event.
     */
    val tripEndedLiveData = MutableLiveData(Event(false))

    private var checkJob : Job? = null

    /**
     * Set once the audit difference has been posted, so later WAITING_FOR_OPERATOR polls don't
     * post it again while this ViewModel lives.
     */
    private var virtualPosSent = false

    /**
     * A missing value, or any exception thrown while reading it, yields false.
     */
    private val paymentRequired: Boolean =
        runCatching {
            val parameter: Boolean? = savedStateHandle.get(PARAMETER_PAYMENT)
            parameter
        }.getOrNull() ?: false

    val session = repository.getSession()



    private suspend fun checkTransactionStatus() {
        // Cancellation is rethrown so that onPause or a rescheduled check stops this coroutine
        // instead of starting a new poll.
        runCatching {
            repository.getTransactionContent()
        }.onSuccess {
            Log.d("S2G", "status ${it.transactionStatus.name}")
            when (it.transactionStatus) {
                // These statuses end polling: no further checkStatus call is made, and the view is
                // told the trip has ended.
                TransactionContentStatusType.OK,
                TransactionContentStatusType.COMPLETED,
                TransactionContentStatusType.VIRTUAL_POS_ERROR -> {
                    loadingLiveData.postValue(Event(false))
                    tripEndedLiveData.postValue(Event(true))
                }
                TransactionContentStatusType.PAID -> {
                    loadingLiveData.postValue(Event(false))
                    // The cart is reset only while no end-basket status is present yet. endTrip
                    // runs in its own coroutine, and polling continues either way.
                    if (it.endBasketStatus == null) {
                        endTrip()
                    }
                    checkStatus()
                }
                TransactionContentStatusType.WAITING_FOR_OPERATOR -> {
                    loadingLiveData.postValue(Event(false))
                    // Example: the first poll with this status and a non-null difference posts the
                    // difference and sets the flag, and the next poll posts nothing. A null
                    // difference leaves the flag unset, so a later poll can still post it.
                    if (it.endBasketStatus == EndBasketStatusType.END_AUDIT_WITH_SEND_VIRTUAL_POS_WITH_CREDIT && !virtualPosSent) {
                        it.auditedTotalCostDifference?.let { posAmount->
                            virtualPosSent = true
                            auditDifferenceLiveData.postValue(Event(posAmount))
                        }
                    }
                    checkStatus()
                }
                TransactionContentStatusType.PAYMENT_PENDING -> {
                    // With no payment flag, the URL is fetched and polling stops unless that fetch
                    // fails. With the flag, the spinner stays up and polling continues.
                    if (!paymentRequired) {
                        fetchPaymentUrl(it.auditedTotalCostDifference?: "")
                    } else {
                        loadingLiveData.postValue(Event(true))
                        checkStatus()
                    }
                }
                TransactionContentStatusType.WAITING_FOR_PAYMENT -> {
                    loadingLiveData.postValue(Event(false))
                    // Fetches the URL for the two listed end-basket statuses, or when the status
                    // is null and no payment flag was set. Any other combination keeps polling.
                    if (it.endBasketStatus == EndBasketStatusType.END_AUDIT_WITHOUT_SEND_VIRTUAL_POS_WITH_PAYMENT_PROPOSAL || it.endBasketStatus == EndBasketStatusType.NO_AUDIT_WITHOUT_SEND_POS || (it.endBasketStatus == null && !paymentRequired)) {
                        fetchPaymentUrl(it.auditedTotalCostDifference?: "")
                    } else {
                        checkStatus()
                    }
                }
                TransactionContentStatusType.PRE_CASHING -> {
                    loadingLiveData.postValue(Event(false))
                    checkStatus()
                }
                else -> {
                    checkStatus()
                }
            }
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            Log.e(logTag, "An error occured", throwable)
            // If the context has already been collected, nothing happens: no dialog is shown and
            // no further check is scheduled.
            contextRef.get()?.let { context ->
                if (throwable is ServerException) {
                    errorLiveData.postValue(Event(NetworkErrorDialog(context)))
                } else {
                    checkStatus()
                }
            }
        }
    }

    /**
     * The reset does not run under checkJob, so cancelling the poll does not cancel it.
     */
    private fun endTrip() {
        viewModelScope.launch {
            runCatching {
                repository.resetCart()
            }.onFailure {
                Log.e(logTag, "An error occured", it)
                contextRef.get()?.let { context ->
                    if (it is ServerException) {
                        errorLiveData.postValue(Event(NetworkErrorDialog(context)))
                    } else {
                        errorLiveData.postValue(Event(GenericErrorDialog(context)))
                    }
                }
            }
        }
    }

    /**
     * Posts a DebitEvent that pairs the given amount with the repository's message. On error it
     * shows a generic dialog whose callback restarts polling, or restarts polling directly if no
     * context is left. The subscription is added to compositeDisposable.
     */
    private fun fetchPaymentUrl(debitEvent: String) {
        repository.observeMessages()
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({
                urlLiveData.postValue(Event(DebitEvent(debitEvent, it)))
            }, {
                contextRef.get()?.let { context ->
                    errorLiveData.postValue(Event(GenericErrorDialog(context) {
                        checkStatus()
                    }))
                } ?: run {
                    checkStatus()
                }
            })
            .addTo(compositeDisposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Cancels and clears the pending check so that no status is read while the screen is
        // paused.
        checkJob?.cancel()
        checkJob = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Restarts polling when there is no job or the last one was cancelled. A job that
        // completed normally, for example after an ending status, is not restarted.
        if (checkJob?.isCancelled != false) {
            checkStatus()
        }
    }

    /**
     * Only one poll is pending at a time. Each status branch that calls this again forms a loop of
     * checks 2 seconds apart. The job runs in viewModelScope, so onPause, a later call or clearing
     * the ViewModel cancels it.
     */
    fun checkStatus() {
        checkJob?.cancel()
        checkJob = viewModelScope.launch {
            // The wait comes before each read, so even the first check after a resume is delayed
            // by two seconds.
            delay(2000L)
            checkTransactionStatus()
        }

    }

    fun trackPaymentPage() {
        analyticsManager.trackEventFromBuilder(PaymentTrackingEvent.PaymentEndSuccessEvent)
    }

    override val pageType: String = "SCANTOGO"
    override val pageSubType: String = "SCANTOGO_PAYMENT"

    override fun onTrackPage() {
        super.onTrackPage()
        // Sends a page view for the SCANTOGO_PAYMENT subtype after the base class's own tracking.
        analyticsManager.trackPageWithParams(pageType, pageSubType)
    }

}
