/*
 * When a pin is requested, decides whether the current user has enough information and publishes
 * the outcome as a state for the explanation screen; it also records page views.
 */
package com.tortevio.loyalty.create.explain

import app.analytics2.AnalyticsManager
import app.auth2.AuthRepository
import com.tortevio.authentication.model.User
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.loyalty.create.pin.PinUserParameter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class ExplainLoyaltyCardCreationViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val authRepository: AuthRepository
) : BaseViewModel() {
    /**
     * Emits only to current subscribers; state exposes it read-only.
     */
    private val stateSubject: PublishSubject<ExplainState> = PublishSubject.create()
    val state: Observable<ExplainState> = stateSubject.hide()

    override fun onTrackPage(): Unit = run {
        analyticsManager.trackPageWithParams("LOYALTY", "LOYALTY_CREATION")
        AnalyticsManager.ScreenTracker.trackScreen("LOYALTY/LOYALTY_CREATION")
    }

    fun requestPin(): Unit = run {
        if (hasUserInfo()) {
            // The given name may still be null here, since only the family name is checked.
            val pinUserParameter = PinUserParameter(
                authRepository.getCurrentUser()?.givenName,
                authRepository.getCurrentUser()?.familyName
            )
            stateSubject.onNext(ExplainState.InfosOK(pinUserParameter))
        } else {
            stateSubject.onNext(ExplainState.MissingInfos)
        }
    }

    private fun hasUserInfo(): Boolean {
        val user: User? = authRepository.getCurrentUser()
        // A user with no family name counts as missing information, whatever the given name.
        return user != null && user.familyName != null
    }

}
