/*
 * Drives the loyalty-card creation screen. submitSecretCode emits Loading, calls
 * LoyaltyService.registerLoyaltyCard on the IO scheduler and, back on the main thread, emits
 * Success or passes the failure to handleThrowable, which turns it into an Error dialog. Every
 * state goes through one PublishSubject exposed as viewState, and each request subscription is
 * added to compositeDisposable from BaseViewModel.
 */
package com.tortevio.loyalty.create.pin

import javax.inject.Inject

import app.analytics2.AnalyticsManager
import androidx.lifecycle.SavedStateHandle
import labels.ActionLabel
import com.tortevio.core.DialogAction
import com.tortevio.core.DialogConfig
import com.tortevio.core.LoaderType
import com.tortevio.core.TextResource
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.loyalty.LoyaltyErrorCode
import errors.LoyaltyException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import app.loyalty.LoyaltyService
import app.util.observeOnMainSingle
import app.util.subscribeOnIoSingle

/**
 * ViewModel for creating a loyalty card with a secret code.
 */
class PinCreateLoyaltyCardViewModel @Inject constructor(
    private val loyaltyRepository: LoyaltyService,
    private val analyticsManager: AnalyticsManager,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * PublishSubject replays nothing, so a view that subscribes to viewState after an emission
     * misses it and must subscribe before submitting.
     */
    private val stateSubject: PublishSubject<PinCreateState> = PublishSubject.create()
    val viewState: Observable<PinCreateState> by lazy { stateSubject }
    /**
     * Read once at construction from the "PARAMETER" saved-state key; when absent, both names
     * reach registerLoyaltyCard as null.
     */
    private val userParameter: PinUserParameter? = savedStateHandle["PARAMETER"]

    fun submitSecretCode(secretCode: String) {
        // Emitted before the request starts, so the loader also appears when Retry from the error
        // dialog calls back in here.
        stateSubject.onNext(PinCreateState.Loading(LoaderType.LottieLoader()))
        loyaltyRepository.registerLoyaltyCard(secretCode, userParameter?.firstName, userParameter?.lastName)
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({
                analyticsManager.trackPageWithParams("LOYALTY", "LOYALTY_CREATION_VALIDATION")
                stateSubject.onNext(PinCreateState.Success)
            }, { handleThrowable(it, secretCode) })
            .addTo(compositeDisposable)
    }

    private fun handleThrowable(throwable: Throwable, secretCode: String) {
        // Rejected and Expired get a single OK button that does nothing; any other throwable gets
        // the generic message with Retry and Cancel.
        val pinCreateState = when (throwable) {
            is LoyaltyException.Rejected -> {
                PinCreateState.Error(
                    DialogConfig(
                        messageId = TextResource.NoArgs(LoyaltyErrorCode.rejected),
                        positiveButton = DialogAction(ActionLabel.ok) {
                            // NOP
                        }
                    )
                )
            }

            is LoyaltyException.Expired -> {
                PinCreateState.Error(
                    DialogConfig(
                        messageId = TextResource.NoArgs(LoyaltyErrorCode.expired),
                        positiveButton = DialogAction(ActionLabel.ok) {
                            // NOP
                        }
                    )
                )
            }

            else -> {
                PinCreateState.Error(
                    DialogConfig(
                        messageId = TextResource.NoArgs(LoyaltyErrorCode.generic),
                        positiveButton = DialogAction(ActionLabel.retry) {
                            // Retry reuses the captured secretCode, so a fresh Loading state and
                            // request follow.
                            submitSecretCode(secretCode)
                        },
                        negativeButton = DialogAction(ActionLabel.cancel) {
                            // NOP
                        }
                    )
                )
            }
        }
        stateSubject.onNext(pinCreateState)
    }

    override fun onTrackPage() {
        analyticsManager.trackPageWithParams("LOYALTY", "LOYALTY_CREATION_CODE")
        AnalyticsManager.ScreenTracker.trackScreen("LOYALTY/LOYALTY_CREATION_CODE")
    }
}
