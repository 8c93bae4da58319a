/*
 * Drives the loyalty challenges dashboard. refresh fetches the member's current or coming
 * challenges, maps them to card models and pushes the result on viewState, while one-off events
 * such as navigation, sheets and snackbars go out on actionState. Mapping records each card and
 * the challenge it came from in shownChallenges; the selection and detail handlers find cards
 * there by value and do nothing for a card not found. Selection and sponsorship calls run on the
 * IO scheduler, then either swap a card in place or reload the dashboard, and every subscription
 * is added to compositeDisposable.
 */
package com.tortevio.defiwaaoh.dashboard

import androidx.lifecycle.SavedStateHandle
import app.auth2.AuthRepository
import app.beltalix.data.BeltalixRepository
import app.loyalty.LoyaltyService
import app.util.subscribeOnIoCompletable
import app.util.subscribeOnIoSingle
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.IconMessageState
import com.tortevio.core.TextResource
import com.tortevio.core.route.activity.DefiBeltalixRouteParameter
import com.tortevio.core.route.dialog.NextStepUi
import com.tortevio.core.route.dialog.StepUi
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.defiwaaoh.model.ChallengeUi
import com.tortevio.defiwaaoh.model.DashboardBeltalixChallengeUi
import com.tortevio.defiwaaoh.model.ProgressStateUi
import com.tortevio.defiwaaoh.model.SponsorshipChallengeUi
import com.tortevio.environment.model.Environment
import errorview.RetryCardOne
import fr.tortevio.mobileapps.beltalix.shared.v0.AppBeltalixChallenge
import fr.tortevio.mobileapps.beltalix.shared.v0.AppWaoohChallengesContainer
import fr.tortevio.mobileapps.beltalix.shared.v0.SponsorshipBodyCTO
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import navigation.NavigationAction

/**
 * The challenges dashboard of the signed-in user's loyalty card: loads it, selects and unselects
 * challenges, applies sponsorship codes and answers the dashboard's clicks.
 */
class DashboardViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val beltalixRepository: BeltalixRepository,
    private val loyaltyService: LoyaltyService,
    private val authRepository: AuthRepository,
    private val environment: Environment,
) : BaseViewModel() {

    override val pageType: String = "LOYALTY"
    override val pageSubType: String = "MY_CHALLENGE"

    /**
     * Read from the saved state under the key PARAMETER; when absent, the screen shows current
     * challenges and no code is applied.
     */
    private val parameter: DefiBeltalixRouteParameter? = savedStateHandle["PARAMETER"]

    /** Set when the screen opens on a sponsorship code; handed out once, so the first loaded dashboard applies it. */
    var routeParameter: DefiBeltalixRouteParameter.Redeem? = parameter as? DefiBeltalixRouteParameter.Redeem
        get() = field.also { field = null }
        /**
         * Only this class sets it, and the getter clears it on each read: the first read returns
         * the Redeem parameter, any later one returns null.
         */
        private set

    /** The coming challenges instead of the current ones. */
    private val isFuture = parameter is DefiBeltalixRouteParameter.FutureChallenges

    /**
     * A PublishSubject: an action emitted while nothing is subscribed is lost, not replayed.
     */
    private val actionSubject: PublishSubject<DashboardAction> = PublishSubject.create()
    val actionState: Observable<DashboardAction> = actionSubject.hide()

    /**
     * A BehaviorSubject: a new subscriber, such as a recreated view, at once gets the last
     * outcome.
     */
    private val viewStateSubject: BehaviorSubject<DashboardOutcome> = BehaviorSubject.create()
    val viewState: Observable<DashboardOutcome> = viewStateSubject.hide()

    /** The challenge each shown card was made from, for its offer id, scope and next step. */
    private val shownChallenges = mutableMapOf<ChallengeUi, AppBeltalixChallenge>()
    /**
     * The last dashboard built; updateSelection checks its add-sheet list and openMydos sets its
     * sheet flag.
     */
    private var dashboard: DashboardBeltalixChallengeUi? = null

    /** Loads the dashboard; a guest is asked to sign in first. */
    fun refresh() {
        val cardNumber = loyaltyService.getCurrentLoyaltyCard()?.cardNumber
        // Both a session and a card are needed; without either no request is made.
        if (!authRepository.isLoggedIn() || cardNumber == null) {
            actionSubject.onNext(DashboardAction.AskSignIn)
            return
        }
        // The route parameter picks FUTURE or CURRENT challenges.
        beltalixRepository.fetchLoyaltyChallenges(cardNumber, false, if (isFuture) "FUTURE" else "CURRENT")
            .subscribeOnIoSingle()
            .subscribe({ container ->
                shownChallenges.clear()
                // shownChallenges was just cleared, and toDashboardUi refills it while mapping, so
                // it holds only this response's cards; clearing after mapping would empty it.
                val data = container.toDashboardUi()
                dashboard = data
                viewStateSubject.onNext(DashboardOutcome.OpenDashboard(data))
            }, {
                // The retry card calls refresh again; dashboard keeps the last successful data.
                viewStateSubject.onNext(DashboardOutcome.Error(RetryCardOne(retryAction = ::refresh)))
            })
            .addTo(compositeDisposable)
    }

    /** Selects the challenge; the card then shows it as newly selected. */
    fun openChallenge(challenge: ChallengeUi?, untieNotsId: String?, campaignId: Int?) =
        updateSelection(challenge, untieNotsId, campaignId, true, true)

    /** Unselects the challenge. */
    fun downloadChallenge(challenge: ChallengeUi?, untieNotsId: String?, campaignId: Int?, showAddChallengeBottomSheet: Boolean) =
        updateSelection(challenge, untieNotsId, campaignId, false, showAddChallengeBottomSheet)

    /**
     * select true sends fetchChallenges, false sends fetchCampaignChallenges, both with the offer
     * id of the card's source challenge.
     */
    private fun updateSelection(
        challenge: ChallengeUi?,
        untieNotsId: String?,
        campaignId: Int?,
        select: Boolean,
        showAddChallengeBottomSheet: Boolean,
    ) {
        // A null card, or one not built by the latest mapping or swap, returns here without a
        // request.
        val origin = shownChallenges[challenge] ?: return
        val offerId = origin.offerId.toString()
        val request = if (select) {
            beltalixRepository.fetchChallenges(untieNotsId.orEmpty(), campaignId.toString(), offerId)
        } else {
            beltalixRepository.fetchCampaignChallenges(untieNotsId.orEmpty(), campaignId.toString(), offerId)
        }
        request.subscribeOnIoSingle()
            .subscribe({
                // A card of the add sheet is swapped in place; any other change reloads the dashboard.
                if (challenge != null && dashboard?.challengesNotSelected?.contains(challenge) == true) {
                    // The copy sets isSelected and newSelected both to select, so opening gives
                    // true and true, unselecting false and false.
                    val updated = when (challenge) {
                        is ChallengeUi.Step -> challenge.copy(isSelected = select, newSelected = select)
                        is ChallengeUi.Frequency -> challenge.copy(isSelected = select, newSelected = select)
                    }
                    // The copy is a new value and so a new key; mapping it to the same origin lets
                    // a later click on the swapped card still find it.
                    shownChallenges[updated] = origin
                    // Both the old and the new card are sent so the view can replace one with the
                    // other.
                    actionSubject.onNext(DashboardAction.AddNewSelectedChallenge(challenge, updated, showAddChallengeBottomSheet))
                } else {
                    refresh()
                }
            }, { showError() })
            .addTo(compositeDisposable)
    }

    /** Opens the detail sheet of a step challenge. */
    fun showStep(step: ChallengeUi.Step?) {
        // Returns silently for a null card or one whose source is not a Step challenge; the cast
        // gives access to the scope name and next step.
        val origin = shownChallenges[step ?: return] as? AppBeltalixChallenge.Step ?: return
        actionSubject.onNext(
            DashboardAction.OpenDetailChallenge(
                challengeLabel = origin.productScopeName,
                currentAmountSpent = origin.progress,
                steps = step?.steps.orEmpty(),
                nextStep = origin.nextStep?.let { NextStepUi(it.amountLeft, it.stepNumber) },
                productScopeId = origin.productScopeId.toString(),
            )
        )
    }

    /** More information link. */
    fun loadTiers(url: String) = openWebview(url)

    /** The add button opens the sheet of challenges to add. */
    fun openMydos() {
        // Changes the flag on the kept model only; nothing is pushed on viewState here.
        dashboard?.showAddChallengeBottomSheet = true
    }

    /** See all products: the products are in the categories tab. */
    fun checkCanAffordChallenge() = actionSubject.onNext(DashboardAction.OpenLoyalty)

    /** FAQ entry. */
    fun listTemplateMessage(url: String) = openWebview(url)

    /** History entry. */
    fun selectChallenge(url: String) = openWebview(url)

    /** Closes the banner telling that no more challenges can be added. */
    fun askSponsorship(data: DashboardBeltalixChallengeUi) {
        // A copy, so the caller's model is left as it is; the copy becomes dashboard and is
        // emitted.
        val updated = data.copy(isMaxChallengeBannerVisible = false)
        dashboard = updated
        viewStateSubject.onNext(DashboardOutcome.OpenDashboard(updated))
    }

    /** Shares the sponsorship link. */
    fun loadChallenges(url: String) = actionSubject.onNext(DashboardAction.OpenShareSponsorshipIntent(url))

    /** Applies a sponsorship code, then reloads the dashboard. */
    fun sponsor(untieNotsId: String, body: SponsorshipBodyCTO) {
        // On completion refresh reloads the dashboard; a failure only shows the snackbar.
        beltalixRepository.submitSponsorship(untieNotsId, body)
            .subscribeOnIoCompletable()
            .subscribe(::refresh) { showError() }
            .addTo(compositeDisposable)
    }

    /** Closes the banner telling that the challenges have not started yet. */
    fun openStep(data: DashboardBeltalixChallengeUi) {
        // Unlike askSponsorship, this changes the given model in place and does not replace
        // dashboard.
        data.showInfoBannerChallengeNotStarted = false
        viewStateSubject.onNext(DashboardOutcome.OpenDashboard(data))
    }

    /** The redirect banner leads from the current challenges to the coming ones, and back. */
    fun openSponsorship() = actionSubject.onNext(
        if (isFuture) {
            DashboardAction.RedirectToDashboard(DefiBeltalixRouteParameter.CurrentChallenges())
        } else {
            DashboardAction.RedirectToFutureChallenge(DefiBeltalixRouteParameter.FutureChallenges())
        }
    )

    /** The cart button opens checkout, for a signed-in user only. */
    fun onToolbarIconClicked() {
        // A guest gets AskSignInForCart instead of the checkout page.
        if (authRepository.isLoggedIn()) onCartSignedIn() else actionSubject.onNext(DashboardAction.AskSignInForCart)
    }

    /**
     * Opens the checkout URL from the environment and adds NavigationAction.CLOSE, which
     * openWebview does not pass.
     */
    fun onCartSignedIn() = actionSubject.onNext(
        DashboardAction.OpenWebview(environment.urls.baseCheckout, false, true, NavigationAction.CLOSE)
    )

    private fun openWebview(url: String) = actionSubject.onNext(DashboardAction.OpenWebview(url, false, true))

    /**
     * The generic error snackbar shared by the selection and sponsorship failures.
     */
    private fun showError() = actionSubject.onNext(
        DashboardAction.DisplaySnackbar(IconMessageState(message = TextResource.NoArgs(CoreResourceIds.genericError)))
    )

    /**
     * Splits challenges by isSelected, keeping their order, into the selected list and a mutable
     * not-selected list. The max banner shows once selectedChallengesCount reaches maxChallenges,
     * e.g. 3 of 3; the not-started banner shows when the awaiting duration is not zero, e.g. P2D.
     * The last balance change is shown in the device's time zone with the pattern dd/MM/yyyy
     * HH:mm. Without sponsoring there is no sponsorship card.
     */
    private fun AppWaoohChallengesContainer.toDashboardUi() = DashboardBeltalixChallengeUi(
        untieNotsId = untieNotsId,
        campaignId = campaignId,
        amountEarnedBeltalixChallenge = beltalixChallengeCurrentBalance,
        challengeRemainingDuration = challengeRemainingDuration,
        challengeAwaitingDuration = challengeAwaitingDuration,
        canAddChallenge = canAddChallenge,
        moreInformationsUrl = moreInformationsUrl,
        faqUrl = helpUrl,
        historyUrl = historyUrl,
        maxChallengesCount = maxChallenges,
        selectedChallengesCount = selectedChallengesCount,
        finishedChallengesCount = finishedChallengesCount,
        challengesSelected = challenges.filter { it.isSelected }.map { it.toChallengeUi() },
        challengesNotSelected = challenges.filter { !it.isSelected }.map { it.toChallengeUi() }.toMutableList(),
        challengeSponsorship = sponsoring?.let {
            SponsorshipChallengeUi(
                shareCodeUrl = it.sponsorshipUrl.orEmpty(),
                progress = it.progress.toInt(),
                maxSponsorship = it.maxSponsorship,
                progressState = ProgressStateUi.valueOf(it.progressState.name),
                maxReward = it.maxReward,
            )
        },
        isMaxChallengeBannerVisible = selectedChallengesCount >= maxChallenges,
        lastBeltalixChallengeUpdate = lastBeltalixBalanceChange.toLocalDateTime(TimeZone.currentSystemDefault())
            .toJavaLocalDateTime().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")),
        showAddChallengeBottomSheet = false,
        showInfoBannerChallengeNotStarted = challengeAwaitingDuration != DateTimePeriod(0, 0, 0),
    )

    private fun AppBeltalixChallenge.toChallengeUi(): ChallengeUi {
        // valueOf throws IllegalArgumentException for a state name outside NOT_STARTED,
        // IN_PROGRESS and FINISHED; the sponsorship state is mapped the same way.
        val state = ProgressStateUi.valueOf(progressState.name)
        // Every card starts with newSelected false. A step counts as reached when progress is at
        // least its target: progress 50 with targets 30 and 60 marks the first reached, the second
        // not.
        val ui = when (this) {
            is AppBeltalixChallenge.Step -> ChallengeUi.Step(
                availability, isSelected, false, progress, state, reward, maxReward, target, bannerUrl,
                logoUrl, productScopeName, productScopeDescription,
                steps.map { StepUi(it.target, it.reward, progress >= it.target) },
            )
            is AppBeltalixChallenge.Frequency -> ChallengeUi.Frequency(
                availability, isSelected, false, progress, state, reward, maxReward, target, bannerUrl,
                minAmountByTransaction,
            )
        }
        // Cards compare by value, so two challenges mapping to equal cards share one entry,
        // holding the last source.
        shownChallenges[ui] = this
        return ui
    }
}
