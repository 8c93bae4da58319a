/*
 * Controls entry into Scan&Go for one store. load checks sign-in and then the store's quick-access
 * config and start date, and either prompts for sign-in, posts a generic error dialog, or calls
 * requestSession. requestSession fetches loyalty cards, ignoring failures, and only after that
 * starts the remote session in viewModelScope. Results reach the screen through two LiveData of
 * Event values, one for the session and one for error dialogs, while the sign-in prompt goes
 * through actionState. Rx subscriptions are kept in a CompositeDisposable that is cleared in
 * onCleared.
 */
package com.tortevio.scan2go

import javax.inject.Inject

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth2.AuthRepository
import com.tortevio.core.remoteconfig.data.QuickAccessScanToGo
import com.tortevio.core.route.activity.Scan2GoRouteParameter
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.scan2go.model.S2GSession
import app.error4.ErrorDialog
import app.error4.ErrorDialogState
import app.error4.GenericErrorDialog
import app.error4.NetworkErrorDialog
import app.error4.NetworkErrorState
import app.errors2.AccountBlockedException
import app.errors2.UnknownErrorException
import app.event.Event
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.launch
import app.loyalty.LoyaltyService
import error.model.ServerException
import app.util.logTag
import app.util.mergeWithAction
import app.util.parseFrenchDate
import java.lang.ref.WeakReference
import java.util.Date

class S2GViewModel @Inject constructor(
    context: Context,
    savedStateHandle: SavedStateHandle,
    private val authRepository: AuthRepository,
    private val loyaltyRepository: LoyaltyService,
    private val s2gRepository: S2GRepository
) : BaseViewModel() {
    /**
     * Held weakly so the view model does not keep the Context alive; every dialog post is skipped
     * once get returns null.
     */
    private val contextRef = WeakReference(context)
    /**
     * Holds the loyalty-card subscription from requestSession until onCleared clears it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Read once at construction under the key PARAMETER; if it is absent, construction throws, so
     * the screen must always supply it.
     */
    private val routeParameter = savedStateHandle.get<Scan2GoRouteParameter>("PARAMETER")
        ?: throw IllegalArgumentException("Missing Scan2GoRouteParameter")

    /**
     * Only load pushes into this subject, and a PublishSubject delivers only to observers
     * subscribed at that moment.
     */
    private val actionSubject: PublishSubject<SignInState> = PublishSubject.create()
    /**
     * A read-only view of actionSubject; load is handed to the app's mergeWithAction helper, so
     * that helper decides when load runs.
     */
    val actionState: Observable<SignInState> = actionSubject.hide().mergeWithAction { load() }

    /**
     * Values are set with postValue, which is allowed from any thread, including the coroutine and
     * Rx callbacks below.
     */
    private val sessionLiveData = MutableLiveData<Event<S2GSession>>()
    private val errorLiveData = MutableLiveData<Event<ErrorDialog>>()

    fun getSessionState(): MutableLiveData<Event<S2GSession>> {
        return sessionLiveData
    }

    fun getErrorState(): MutableLiveData<Event<ErrorDialog>> {
        return errorLiveData
    }

    // True once the current date is past the store's Scan&Go start date
    private val isSessionExpired: Boolean
        get() {
            val now = Date()
            val accessScanToGo = findQuickAccess()
            // Null when there is no config or the config has no start date.
            val expirationDate = accessScanToGo?.startDate?.parseFrenchDate()

            // For example, a start date one day before now makes this true, so load goes on to
            // requestSession.
            return now.after(expirationDate)
        }

    /**
     * The route's store id is the lookup key; a null result means the store has no Scan&Go config.
     */
    private fun findQuickAccess() = s2gRepository.findQuickAccessConfig(routeParameter.storeId)

    fun requestSession() {
        val accessScanToGo = findQuickAccess()
        // With no config there is no storeParameter to start a session with, so a generic error
        // dialog is posted instead.
        if (accessScanToGo == null) {
            contextRef.get()?.let { context ->
                errorLiveData.postValue(Event(GenericErrorDialog(context)))
            }

            return
        }

        // Fetch errors become an empty list, and doFinally calls initSession after success, error
        // or disposal. A session is therefore still attempted when loyalty cards fail; the fetched
        // cards are not read here.
        loyaltyRepository.fetchLoyaltyCards()
            .onErrorReturn { emptyList() }
            .doFinally { initSession(this, accessScanToGo) }
            .subscribe()
            .addTo(disposables)
    }

    fun load() {
        if (authRepository.isLoggedIn()) {
            // Short-circuit order means isSessionExpired runs only when a config exists, and that
            // getter looks up the config again.
            if (findQuickAccess() == null || !isSessionExpired) {
                contextRef.get()?.let { context ->
                    errorLiveData.postValue(Event(GenericErrorDialog(context)))
                }
            } else {
                requestSession()
            }
        } else {
            // Signed-out users get the prompt instead of an error or a session.
            actionSubject.onNext(SignInState.AskSignInState)
        }
    }

    override fun onCleared() {
        // Clears the Rx subscription before the base cleanup; viewModelScope coroutines are
        // cancelled by the framework.
        disposables.clear()
        super.onCleared()
    }

    companion object {
        /**
         * Starts the session with the config's storeParameter and isAuchanMinute flag. runCatching
         * routes any failure to one error dialog: a blocked account, an unknown error, a server
         * error, or a generic dialog for everything else, with the first matching branch winning.
         */
        private fun initSession(model: S2GViewModel, quickAccessScanToGo: QuickAccessScanToGo) {
            model.viewModelScope.launch {
                runCatching {
                    model.s2gRepository.startSession(quickAccessScanToGo.storeParameter, quickAccessScanToGo.isAuchanMinute)
                }.onSuccess {
                    model.sessionLiveData.postValue(Event(it))
                }.onFailure { error ->
                    Log.e(logTag(), "En error occured", error)
                    // If the Context has been collected, the failure is only logged and no dialog
                    // is posted.
                    model.contextRef.get()?.let { context ->
                        model.errorLiveData.postValue(
                            Event(
                                when (error) {
                                    is AccountBlockedException -> ErrorDialogState(context)
                                    is UnknownErrorException -> NetworkErrorState(context)
                                    is ServerException -> NetworkErrorDialog(context)
                                    else -> GenericErrorDialog(context)
                                }
                            )
                        )
                    }
                }
            }
        }
    }
}
