/*
 * Drives a loyalty card detail screen. It reads a LoyaltyParameter saved under "PARAMETER" and
 * reloads the user's cards whenever the user is connected. Results go out as DetailState values on
 * viewState. One-off navigation goes out as DetailAction values on actionState. Each load caches
 * the raw cards in loyaltyCards, prefetches vouchers for the first card and picks what to show
 * from pendingType, falling back to type. The click handlers act only on card numbers found in
 * that cache, so they do nothing before the first successful load.
 */
package com.tortevio.loyalty.detail

import javax.inject.Inject

import app.analytics2.AnalyticsManager
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import app.auth2.AuthRepository
import app.loyalty.card.CardScreen
import com.tortevio.android.config.model.DefiBeltalixInterval
import com.tortevio.android.loyalty.model.LoyaltyCard
import com.tortevio.authentication.model.UserState
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.DialogAction
import com.tortevio.core.IconMessageState
import com.tortevio.core.LoaderType
import com.tortevio.core.TextResource
import com.tortevio.core.TimeUnits
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.environment.model.Environment
import com.tortevio.loyalty.LoyaltyErrorCode
import app.order.common.ViewIds
import com.tortevio.loyalty.router.LoyaltyParameter
import labels.ActionLabel
import designsystem.AppDrawables
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import app.loyalty.LoyaltyService
import app.remoteconfig.RemoteConfig
import loyalty.ui.LoyaltyCardUi
import loyalty.ui.toCardUiList
import app.util.doOnErrorLog
import app.util.isZonedTimeInRange
import app.util.logTag
import app.util.mergeWithAction
import app.util.observeOnMainCompletable
import app.util.observeOnMainObservable
import app.util.observeOnMainSingle
import app.util.subscribeOnIoCompletable
import app.util.subscribeOnIoSingle
import androidx.navigation.NavOptions

class DetailLoyaltyCardViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val loyaltyRepository: LoyaltyService,
    private val authRepository: AuthRepository,
    private val configRepository: RemoteConfig,
    private val analyticsManager: AnalyticsManager,
    private val environment: Environment
) : BaseViewModel() {

    /**
     * Falls back to the DETAILS screen when the saved state holds no parameter.
     */
    private val loyaltyParameter: LoyaltyParameter = savedStateHandle
        .get<LoyaltyParameter>("PARAMETER")
        ?: LoyaltyParameter(type = CardScreen.DETAILS)

    /**
     * Built on first use. In PREFERENCE mode it pops back to ViewIds.popUpDestination, including
     * that destination, without saving its state. In every other mode it is null.
     */
    private val preferenceOptions by lazy {
        when (loyaltyParameter.type) {
            CardScreen.PREFERENCE -> NavOptions.Builder().setPopUpTo(ViewIds.popUpDestination, true, false).build()
            else -> null
        }
    }

    /**
     * Starts from the parameter's type. It can be replaced through setType and is cleared once a
     * CREATE load has been handled.
     */
    private var type: CardScreen? = loyaltyParameter.type

    /**
     * When non-null, it overrides type in the routing step of loadLoyaltyCards.
     */
    private var pendingType: CardScreen? = null

    /**
     * Null until the first successful load. It is replaced on every later load and trimmed by
     * removeCardFromList.
     */
    private var loyaltyCards: List<LoyaltyCard>? = null

    /**
     * A PublishSubject keeps no history, so an action emitted while nothing is subscribed is lost.
     * hide() exposes it as a plain Observable.
     */
    private val actionSubject = PublishSubject.create<DetailAction>()
    val actionState: Observable<DetailAction> = actionSubject.hide()

    private val viewStateSubject = PublishSubject.create<DetailState>()
    /**
     * The merged stream is built on the first read of viewState, and later reads return the same
     * instance.
     */
    private val viewStateLazy = lazy {
        viewStateSubject.mergeWithAction { refreshIfConnected() }
    }
    val viewState: Observable<DetailState> get() = viewStateLazy.value

    init {
        // Every user-state emission either reports NotConnected or triggers a full reload, so a
        // change of login state refreshes the screen.
        authRepository.observeUserState()
            .observeOnMainObservable()
            .subscribe {
                if (it is UserState.NotConnected) {
                    viewStateSubject.onNext(DetailState.NotConnected)

                    // When in preference mode and not connected, go to login
                    if (loyaltyParameter.type === CardScreen.PREFERENCE) {
                        actionSubject.onNext(DetailAction.SignIn)
                    }
                    return@subscribe
                }

                loadLoyaltyCards()
            }
            .addTo(compositeDisposable)
    }

    /**
     * Returns false when the remote config has no interval or either teasing date is missing.
     * Otherwise it compares the current time against the teasing start and end dates.
     */
    private fun isTeasingPeriodActive(): Boolean {
        return configRepository.getValue(RemoteConfig.ConfigKey.DEFI_BELTALIX_INTERVAL, null, DefiBeltalixInterval::class)
            ?.let { interval ->
                val start = interval.teasingStartDate
                val end = interval.teasingEndDate
                if (start != null && end != null) {
                    val now = ZonedDateTime.now()
                    now.isZonedTimeInRange(start, end)
                } else null
            } ?: false
    }

    private fun loadLoyaltyCards() {
        // Show a loader for one second while no card is loaded yet
        val emitter = if (loyaltyCards.isNullOrEmpty()) {
            viewStateSubject.onNext(DetailState.Loading(LoaderType.Hidden))
            Single.timer(1, TimeUnit.SECONDS)
        } else Single.just(0)
        val userInfo = loyaltyRepository.fetchLoyaltyCards()

        // Waits for the loader delay and keeps only the cards
        Single.zip(emitter, userInfo) { _, loyaltyWalletInfo ->
            loyaltyWalletInfo
        }
            .delay(300, TimeUnit.MILLISECONDS)
            .doOnSuccess { cards ->
                loyaltyCards = cards

                // Prefetch first card vouchers
                cards.firstOrNull()?.id?.let { loadVouchers(it) }
            }
            .map { list ->
                val anniversaryTeasingPeriodActive = isTeasingPeriodActive()
                // The teasing check is redone on every load, so a period that starts or ends
                // between loads is picked up.
                list.toCardUiList(anniversaryTeasingPeriodActive)
            }
            .doOnErrorLog()
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({ cards ->
                if (cards.isEmpty()) {
                    // An empty list shows NoCard with the original screen type and the current
                    // user, and skips routing entirely.
                    viewStateSubject.onNext(DetailState.NoCard(LoyaltyParameter(loyaltyParameter.type, authRepository.getCurrentUser())))
                    return@subscribe
                }

                // PREFERENCE opens the preferences of the first cached card, or shows the cards
                // when that card has no id. CREATE consumes the action and asks to link a card.
                // Any other value shows the card list.
                when (pendingType ?: type) {
                    CardScreen.PREFERENCE -> {
                        loyaltyCards?.firstOrNull()?.id
                            ?.let {
                                actionSubject.onNext(DetailAction.OpenPreference(it))
                            } ?: viewStateSubject.onNext(DetailState.Cards(cards))
                    }
                    CardScreen.CREATE -> {
                        viewStateSubject.onNext(DetailState.ActionConsumed)
                        // Clearing both types makes every later reload take the default Cards
                        // branch, so the CREATE flow runs only once.
                        type = null
                        pendingType = null
                        if (cards.isEmpty()) {
                            viewStateSubject.onNext(DetailState.NoCard(LoyaltyParameter(user = authRepository.getCurrentUser())))
                        } else {
                            viewStateSubject.onNext(DetailState.LinkCard)
                        }
                    }
                    else -> viewStateSubject.onNext(DetailState.Cards(cards))
                }
            }, {
                // The retry action calls loadLoyaltyCards again. Because the cache is still empty
                // after a failed first load, the retry shows the loader and timer again.
                Log.e(logTag(), "An error occured -> $it")
                viewStateSubject.onNext(
                    DetailState.Error(
                        DetailedMessageState(
                            AppDrawables.errorIcon,
                            TextResource.NoArgs(LoyaltyErrorCode.cardsLoadError),
                            firstAction = DialogAction(ActionLabel.retry) { loadLoyaltyCards() }
                        )
                    )
                )
            }).addTo(compositeDisposable)
    }

    /**
     * Started from the card load's success step for the first card only. A Vouchers state with the
     * count is emitted only when at least one voucher exists.
     */
    private fun loadVouchers(loyaltyCardId: String) {
        loyaltyRepository.fetchVoucher(loyaltyCardId)
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({ cards ->
                if (cards.vouchers.isNotEmpty()) {
                    viewStateSubject.onNext(DetailState.Vouchers(cards.vouchers.size))
                }
            }, {
                // Voucher errors are ignored
            }).addTo(compositeDisposable)
    }

    /**
     * On success, the fetched result is passed on in an AddToGoogleWallet action. On failure, a
     * two-second message is shown whose retry calls this method again with the same card number.
     */
    fun loadPasskit(cardNumber: String) {
        loyaltyRepository.fetchPasskit(cardNumber)
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({ it ->
                actionSubject.onNext(DetailAction.AddToGoogleWallet(it))
            }, {
                viewStateSubject.onNext(
                    DetailState.Error(
                        IconMessageState(
                            TextResource.NoArgs(LoyaltyErrorCode.passkitError),
                            TimeUnits.fromSeconds(2),
                            DialogAction(ActionLabel.retry) { loadPasskit(cardNumber) }
                        )
                    )
                )
            })
            .addTo(compositeDisposable)
    }

    /**
     * Drops every cached card with this number before reloading. For example, deleting the only
     * card leaves an empty cache, so the reload shows the hidden loader and waits one second
     * again.
     */
    private fun removeCardFromList(cardNumber: String) {
        Log.d(logTag(), "Card was unlinked with success")
        loyaltyCards = loyaltyCards
            ?.toMutableList()
            ?.apply { removeAll { it.cardNumber == cardNumber } }

        loadLoyaltyCards()
    }

    fun deleteCard(cardNumber: String) {
        Log.d(logTag(), "deleteCard($cardNumber)")
        // A Lottie loader covers the screen until the deletion completes or fails. The retry
        // re-runs the whole deletion.
        viewStateSubject.onNext(DetailState.Loading(LoaderType.LottieLoader()))

        loyaltyRepository.deleteLoyaltyCard(cardNumber)
            .subscribeOnIoCompletable()
            .observeOnMainCompletable()
            .subscribe({
                removeCardFromList(cardNumber)
            }, {
                Log.e(logTag(), "An error occured -> $it")

                viewStateSubject.onNext(
                    DetailState.Error(
                        IconMessageState(
                            TextResource.NoArgs(LoyaltyErrorCode.cardDeleteError),
                            TimeUnits.fromSeconds(2),
                            DialogAction(ActionLabel.retry) { deleteCard(cardNumber) }
                        )
                    )
                )
            }).addTo(compositeDisposable)
    }

    /**
     * Together with setType and setPendingType, these let the screen read and steer how the next
     * load is routed.
     */
    fun getType() = type
    fun getPendingType() = pendingType

    /**
     * Mirrors the user-state handler in init, but checks the login state synchronously with
     * isLoggedIn.
     */
    fun refreshIfConnected() {
        if (!authRepository.isLoggedIn()) {
            viewStateSubject.onNext(DetailState.NotConnected)

            if (loyaltyParameter.type === CardScreen.PREFERENCE) {
                actionSubject.onNext(DetailAction.SignIn)
            }
            return
        }

        loadLoyaltyCards()
    }

    fun setType(cardScreen: CardScreen?) {
        type = cardScreen
    }

    fun setPendingType(cardScreen: CardScreen?) {
        pendingType = cardScreen
    }

    fun onLoyaltyCardClicked(loyaltyCard: LoyaltyCardUi) {
        analyticsManager.trackEvent(PageTrackingEvent.GoChallenge().create())
        actionSubject.onNext(DetailAction.OpenDefiBeltalix(loyaltyCard.cardNumber))
    }

    fun onLostCardClicked(cardNumber: String) {
        // A null cache makes the comparison false, so unknown numbers and calls made before the
        // first load are ignored.
        if (loyaltyCards?.any { it.cardNumber == cardNumber } == true) {
            actionSubject.onNext(DetailAction.OpenUrl(environment.urls.loyaltyCardLost))
        }
    }

    fun onForgottenSecretCodeClicked(cardNumber: String) {
        if (loyaltyCards?.any { it.cardNumber == cardNumber } == true) {
            actionSubject.onNext(DetailAction.OpenUrl(environment.urls.loyaltyCardForgottenSecretCode))
        }
    }

    fun onRcwRequested(cardNumber: String) {
        if (loyaltyCards?.any { it.cardNumber == cardNumber } == true) {
            // The early return leaves the whole method, so nothing is emitted when the user or
            // their rcwId is missing.
            authRepository.getCurrentUser()?.let { user ->
                val id = user.rcwId ?: return
                actionSubject.onNext(DetailAction.OpenOrderInStore(cardNumber, id))
            }
        }
    }

    fun onCardIdRequested(cardNumber: String) {
        // Uses the first cached card with this number and stops when that card or its id is
        // absent.
        val id = loyaltyCards?.firstOrNull { it.cardNumber == cardNumber }?.id ?: return
        actionSubject.onNext(DetailAction.OpenPreference(id))
    }

    fun onCardDetailRequested(cardNumber: String) {
        if (loyaltyCards?.any { it.cardNumber == cardNumber } == true) {
            analyticsManager.trackEvent(PageTrackingEvent.ShowMyCardLoyalty().create())
            actionSubject.onNext(DetailAction.OpenShowCard(cardNumber))
        }
    }

    fun onBarcodeRequested(cardNumber: String) {
        if (loyaltyCards?.any { it.cardNumber == cardNumber } == true) {
            actionSubject.onNext(DetailAction.OpenVoucher(cardNumber))
        }
    }

    /**
     * Reports the page and the screen under the same ACCOUNT_MYCARDS_LOYALTY name.
     */
    override fun onTrackPage() {
        analyticsManager.trackPageWithParams("ACCOUNT", "ACCOUNT_MYCARDS_LOYALTY")

        AnalyticsManager.ScreenTracker.trackScreen("ACCOUNT/ACCOUNT_MYCARDS_LOYALTY")
    }
}
