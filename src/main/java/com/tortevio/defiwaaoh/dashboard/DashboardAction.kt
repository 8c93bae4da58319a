/*
 * Closed set of one-shot dashboard events, each subtype carrying only the data needed to act on
 * it. Because the class is sealed, a `when` over it can be exhaustive, so a new subtype must be
 * handled wherever such a `when` exists.
 */
package com.tortevio.defiwaaoh.dashboard

import com.tortevio.core.IconMessageState
import com.tortevio.core.route.activity.DefiBeltalixRouteParameter
import com.tortevio.core.route.dialog.NextStepUi
import com.tortevio.core.route.dialog.StepUi
import com.tortevio.defiwaaoh.model.ChallengeUi
import navigation.NavigationAction

sealed class DashboardAction {
    data class DisplaySnackbar(val snackBar: IconMessageState) : DashboardAction()
    /**
     * Carries both the previously selected challenge and its replacement, plus whether the
     * add-challenge bottom sheet should open.
     */
    data class AddNewSelectedChallenge(
        val origin: ChallengeUi,
        val new: ChallengeUi,
        val showAddChallengeBottomSheet: Boolean
    ) : DashboardAction()
    data object AskSignIn : DashboardAction()

    data object AskSignInForCart : DashboardAction()

    data class RedirectToDashboard(
        val param: DefiBeltalixRouteParameter?
    ) : DashboardAction()

    data class RedirectToFutureChallenge(
        val param: DefiBeltalixRouteParameter?
    ) : DashboardAction()

    data class OpenShareSponsorshipIntent(val urlSponsorship: String) : DashboardAction()

    data object OpenLoyalty: DashboardAction()

    data class OpenDetailChallenge(
        val challengeLabel: String,
        val currentAmountSpent: Double,
        val steps: List<StepUi>,
        val nextStep: NextStepUi?,
        val productScopeId: String
    ) : DashboardAction()

    /**
     * closingStrategy defaults to NavigationAction.BACK, so callers pass it only when a different
     * exit behaviour is needed.
     */
    data class OpenWebview(
        val url: String,
        val isExternal: Boolean,
        val showTabBar : Boolean,
        val closingStrategy: NavigationAction = NavigationAction.BACK
    ) : DashboardAction()
}
