/*
 * Decides what the scan-card screen shows: SignInRequiredState when the user is logged out,
 * otherwise ShowCard with the card number from the route parameter. Each load() pushes its result
 * into a BehaviorSubject, which replays the latest state to a new subscriber. viewState exposes
 * that subject read-only and combines it with an action that calls load().
 */
package com.tortevio.loyalty

import javax.inject.Inject

import app.analytics2.AnalyticsManager
import androidx.lifecycle.SavedStateHandle
import app.auth2.AuthRepository
import com.tortevio.core.route.activity.ShowLoyaltyCardRouteParameter
import com.tortevio.core.viewmodel.BaseViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.util.mergeWithAction

internal class LoyaltyScanCardViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val authRepository: AuthRepository,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    /**
     * Construction throws when the "PARAMETER" entry is missing, so the screen cannot start
     * without a card parameter.
     */
    private val routeParameter = savedStateHandle.get<ShowLoyaltyCardRouteParameter>("PARAMETER")
        ?: throw IllegalArgumentException("ShowLoyaltyCardRouteParameter is mandatory")

    private val cardNumber: String by lazy {
        routeParameter.cardNumber
    }

    private val viewStateSubject: BehaviorSubject<LoyaltyScanCardViewState> =
        BehaviorSubject.create()

    val viewState: Observable<LoyaltyScanCardViewState> =
        viewStateSubject.hide().mergeWithAction {
            load()
        }

    fun load() {
        // Login is checked on every call, so a load() after sign-in switches the state to
        // ShowCard.
        val viewState: LoyaltyScanCardViewState = if (!authRepository.isLoggedIn()) {
            LoyaltyScanCardViewState.SignInRequiredState
        } else {
            LoyaltyScanCardViewState.ShowCard(cardNumber)
        }

        viewStateSubject.onNext(viewState)
    }

    override fun onTrackPage() {
        analyticsManager.trackPageWithParams(
            "ACCOUNT",
            "ACCOUNT_MYCARDS_LOYALTY_DETAIL",
        )
    }

}
