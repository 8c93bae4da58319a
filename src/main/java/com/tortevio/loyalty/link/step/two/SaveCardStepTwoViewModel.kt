/*
 * Looks up a loyalty card from the card number given at construction and a last name typed by the
 * user, and turns the outcome into view states pushed through a PublishSubject. Each request emits
 * Loading when subscribed, then Success, SuccessWaiting on an AuthFailure, or Error carrying a
 * message. Page tracking sends an analytics event chosen by card type.
 */
package com.tortevio.loyalty.link.step.two

import app.analytics2.AnalyticsManager
import app.loyalty.LoyaltyException
import app.loyalty.LoyaltyService
import app.util.observeOnMainSingle
import app.util.subscribeOnIoSingle

import com.tortevio.android.loyalty.model.TypeCardLoyalty
import com.tortevio.core.DialogAction
import com.tortevio.core.IconMessageState
import com.tortevio.core.LoaderType
import com.tortevio.core.TextResource
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.loyalty.LoyaltyErrorCode

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * ViewModel des écrans d'entrée de carte (SaveCardStepTwoViewModel).
 */
class SaveCardStepTwoViewModel(
        private val typeCardLoyalty: TypeCardLoyalty,
        private val cardNumber: String,
        private val loyaltyRepository: LoyaltyService,
        private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * lazy defers reading viewStateSubject, which is declared below; a plain initializer here
     * would run first and capture null.
     */
    val viewState: Observable<SaveCardStepTwoViewState> by lazy { viewStateSubject }

    /**
     * A PublishSubject does not replay, so only states emitted while someone is subscribed reach
     * the view.
     */
    private val viewStateSubject: PublishSubject<SaveCardStepTwoViewState> = PublishSubject.create()

    fun submitLastName(lastName: String) {
        // Each call starts a new request whose subscription is added to compositeDisposable; calls
        // are not merged, so two submits send two requests.
        loyaltyRepository.findLoyaltyCard(cardNumber, lastName)
                .doOnSubscribe { viewStateSubject.onNext(SaveCardStepTwoViewState.Loading(LoaderType.LottieLoader())) }
                .subscribeOnIoSingle()
                .observeOnMainSingle()
                .subscribe({
                    viewStateSubject.onNext(SaveCardStepTwoViewState.Success)
                }, {
                    // AuthFailure is handled as a pending success rather than an error, so the
                    // fragment finishes with the Pending result.
                    when (it) {
                        is LoyaltyException.AuthFailure -> {
                            viewStateSubject.onNext(SaveCardStepTwoViewState.SuccessWaiting)
                        }
                        else -> {
                            // Validation and server failures get fixed messages; any other error
                            // also gets a retry action that calls submitLastName again with the
                            // same name.
                            val state = when (it) {
                                is LoyaltyException.ValidationFailure -> IconMessageState(TextResource.NoArgs(LoyaltyErrorCode.validationFailureMessage))
                                is LoyaltyException.ServerFailure -> IconMessageState(TextResource.NoArgs(LoyaltyErrorCode.serverFailureMessage))
                                else -> IconMessageState(
                                        message = TextResource.NoArgs(LoyaltyErrorCode.genericFailureMessage),
                                        action = DialogAction(LoyaltyErrorCode.retryLabel, onClick = { submitLastName(lastName) })
                                )
                            }
                            viewStateSubject.onNext(SaveCardStepTwoViewState.Error(state))
                        }
                    }

                })
                .addTo(compositeDisposable)
    }

    override fun onTrackPage() {
        // The when is exhaustive, so every card type needs its own event name.
        val eventName = when (typeCardLoyalty) {
            TypeCardLoyalty.BELTALIX -> "LOYALTY_CONNEXION_BELTALIX_NAME"
            TypeCardLoyalty.FINANCE -> "LOYALTY_CONNEXION_ONEYFINANCING_NAME"
            TypeCardLoyalty.AUCHAN -> "LOYALTY_CONNEXION_ONEY_NAME"
        }
        analyticsManager.trackPageWithParams("LOYALTY", eventName)
    }
}
