/*
 * Reads the screen's LoyaltyParameter from saved state and, while the fragment subscribes, watches
 * the auth user state. A redirect action is pushed through a subject when the user is not
 * connected or is connected as someone other than the parameter's user; a connected state for that
 * same user and any other state send nothing. Page tracking reports the page and the screen under
 * fixed names.
 */
package com.tortevio.loyalty.ask

import app.analytics2.AnalyticsManager
import androidx.lifecycle.SavedStateHandle
import app.auth2.AuthRepository
import com.tortevio.authentication.model.UserState
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.loyalty.router.LoyaltyParameter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.util.observeOnMainObservable

class AskLoyaltyCardViewModel @javax.inject.Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager,
    private val authRepository: AuthRepository,
) : BaseViewModel() {

    /**
     * Reads the "PARAMETER" key; if it is missing this is null, and every parameter?.user below is
     * null as well.
     */
    private val parameter = savedStateHandle.get<LoyaltyParameter>("PARAMETER")
    private val loyaltyType = parameter?.type

    /**
     * A PublishSubject keeps nothing, so an action pushed while the fragment is paused and
     * unsubscribed is lost.
     */
    private val actionSubject: PublishSubject<LoyaltyCardAction> = PublishSubject.create()

    /**
     * hide() exposes only the Observable side, so the fragment can listen but cannot push actions.
     */
    val actionState: Observable<LoyaltyCardAction> = actionSubject.hide()

    /**
     * The caller owns the returned Disposable; the fragment disposes it on pause and calls this
     * again on every resume.
     */
    fun subscribeUserState(): Disposable {
        return authRepository.observeUserState()
            .observeOnMainObservable()
            .subscribe { state ->
                when (state) {
                    is UserState.Connected -> {
                        // Example: parameter user A and state Connected(A) sends nothing;
                        // Connected(B), or Connected(A) with no parameter, falls through to the
                        // redirect.
                        if (state.user == parameter?.user) {
                            return@subscribe
                        }
                    }
                    is UserState.NotConnected -> {
                    }
                    else -> return@subscribe
                }
                // Reached for NotConnected and for a Connected user that differs from the
                // parameter's user.
                actionSubject.onNext(LoyaltyCardAction.RedirectToDetailLoyaltyCard)
            }
    }

    override fun onTrackPage() {
        analyticsManager.trackPageWithParams("LOYALTY", "LOYALTY_START")
        AnalyticsManager.ScreenTracker.trackScreen("LOYALTY/LOYALTY_START")
    }

}
