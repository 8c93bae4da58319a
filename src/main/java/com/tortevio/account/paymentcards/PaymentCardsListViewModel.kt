/*
 * Drives the payment cards list screen by turning auth state and account repository results into
 * view states and one-shot actions. The init block watches the user state: a connected user
 * triggers loadCards, and a disconnected one gets an error whose retry asks for sign-in. loadCards
 * and deleteCard run repository calls on the IO scheduler, deliver results on the main thread and
 * push the outcome into viewState. A successful delete reloads the list, and all subscriptions are
 * added to compositeDisposable.
 */
package com.tortevio.account.paymentcards

import account.AccountGateway as AccountRepository
import android.util.Log
import app.auth2.AuthRepository
import app.error.retry.RetryErrorView
import app.error.retry.ServerErrorView
import resources.FeatureStates
import app.util.logTag
import app.util.observeOnMainCompletable
import app.util.observeOnMainObservable
import app.util.observeOnMainSingle
import app.util.subscribeOnIoCompletable
import app.util.subscribeOnIoSingle
import com.tortevio.account_repository.model.PaymentCardUi
import com.tortevio.account_repository.model.toPaymentCardUi
import com.tortevio.authentication.model.UserState
import com.tortevio.core.DialogAction
import com.tortevio.core.IconMessageState
import com.tortevio.core.TextResource
import com.tortevio.core.viewmodel.BaseViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class PaymentCardsListViewModel @javax.inject.Inject constructor(
    private val authRepository: AuthRepository,
    private val accountRepository: AccountRepository,
) : BaseViewModel() {

    /**
     * A publish subject, so actions emitted while nothing is subscribed are dropped and never
     * replayed.
     */
    private val actionSubject: PublishSubject<ActionState> = PublishSubject.create()
    val actionState: Observable<ActionState> = actionSubject.hide()

    /**
     * A behavior subject, so a view that subscribes late still receives the latest state.
     */
    private val viewSubject: BehaviorSubject<ViewState> = BehaviorSubject.create()
    val viewState: Observable<ViewState> = viewSubject.hide()

    init {
        // User states other than Connected and NotConnected fall through and leave the current
        // view state unchanged.
        authRepository.observeUserState()
            .observeOnMainObservable()
            .subscribe { state ->
                when (state) {
                    is UserState.Connected -> loadCards()
                    is UserState.NotConnected -> {
                        // Retrying this error does not reload cards; it emits AskSignIn so the
                        // screen can start sign-in.
                        viewSubject.onNext(
                            ViewState.Error(
                                ServerErrorView(retryAction = {
                                    actionSubject.onNext(ActionState.AskSignIn)
                                }
                                )
                            )
                        )
                    }
                    else -> {}
                }
            }.addTo(compositeDisposable)
    }

    fun deleteCard(card: PaymentCardUi) {
        accountRepository.deleteCard(card.id)
            .subscribeOnIoCompletable()
            .observeOnMainCompletable()
            .subscribe({
                // Refetches the whole list rather than removing the card locally.
                loadCards()
            }, {
                // The dialog action calls deleteCard again with the same captured card, so a retry
                // repeats the identical request.
                viewSubject.onNext(
                    ViewState.Error(
                        IconMessageState(
                            message = TextResource.NoArgs(FeatureStates.deleteCardErrorMessage),
                            action = DialogAction(
                                actionId = FeatureStates.deleteCardErrorAction,
                                onClick = { deleteCard(card) }
                            )
                        )
                    )
                )
            }).addTo(compositeDisposable)
    }

    fun loadCards() {
        // Loading is pushed before the sign-in check, so a logged-out user gets AskSignIn while
        // the view is left in Loading.
        viewSubject.onNext(ViewState.Loading)
        if (!authRepository.isLoggedIn()) {
            actionSubject.onNext(ActionState.AskSignIn)
            return
        }

        accountRepository.getBankCards()
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({ response ->
                when {
                    // An empty data list shows the empty state instead of an empty OpenList.
                    response.data.isEmpty() -> {
                        viewSubject.onNext(ViewState.OpenEmptyState)
                    }
                    else -> {
                        viewSubject.onNext(ViewState.OpenList(response.data.toPaymentCardUi()))
                    }
                }
            }, {
                // A throwable with no message logs the text "null".
                Log.e(logTag(), it.message.toString())
                viewSubject.onNext(ViewState.Error(
                    RetryErrorView(retryAction = { loadCards() })
                ))
            }).addTo(compositeDisposable)
    }
}
