/*
 * Drives the account screen: it watches the sign-in state, loads the account entries for the
 * current loyalty card and turns taps on those entries into navigation events. Output goes to the
 * view through three PublishSubjects (navigation in actionState, screen state in viewState,
 * dialogs in loyaltyCardSubjectValue), and because they are publish subjects a subscriber only
 * sees events emitted after it attaches. Nothing starts until observeUserState is called:
 * Connected syncs Airship contacts, tracks an impression and calls load, while NotConnected emits
 * ConnectionState.NotConnected. load builds a UserUi from the fetched account and current user, or
 * shows a retry dialog that calls load again.
 */
package com.tortevio.account

import android.util.Log
import app.account.di.AccountStrings
import app.account.di.UserUi
import app.analytics2.AnalyticsManager
import app.auth2.AuthRepository
import app.consent.onetrust.ConsentRepository
import app.loyalty.LoyaltyService
import app.message.MessageRepository
import app.push.subscriptions.subscribeMissing
import app.remoteconfig.RemoteConfig
import app.route.VoucherSource
import app.storage2.KeyValueStore
import app.util.logTag
import app.util.observeOnMainObservable
import app.util.observeOnMainSingle
import app.util.subscribeOnIoMaybe
import app.util.subscribeOnIoObservable
import app.util.subscribeOnIoSingle
import account.AccountGateway
import com.tortevio.account.model.AccountEntriesActionState
import com.tortevio.account.model.AccountEntriesParam
import com.tortevio.account.model.toEntriesItemList
import com.tortevio.authentication.model.User
import com.tortevio.authentication.model.UserState
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.DialogAction
import com.tortevio.core.LoaderType
import com.tortevio.core.TextResource
import com.tortevio.core.deeplink.DeeplinkResult
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.environment.model.Environment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import navigation.NavigationAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import designsystem.AppDrawables

@HiltViewModel
class AccountViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val loyaltyRepository: LoyaltyService,
    private val analyticsManager: AnalyticsManager,
    private val messageRepository: MessageRepository,
    private val environment: Environment,
    private val consentRepository: ConsentRepository,
    private val persistenceRepository: KeyValueStore,
    private val configManager: RemoteConfig,
    private val accountRepository : AccountGateway
) : BaseViewModel() {

    /**
     * hide() exposes only the Observable side, so the view can read navigation events but cannot
     * push its own.
     */
    private val actionStateSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<AccountNavigation>()
    private val actionStates = actionStateSubject.hide()

    /**
     * Screen state has no replay, so a view that subscribes after load has emitted Connected will
     * not receive it.
     */
    private val viewStateSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<ConnectionState>()
    private val viewStates = viewStateSubject.hide()

    private val loyaltyCardSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<AccountDialog>()
    /**
     * The lazy only defers reading a subject that is already created; unlike the other two
     * streams, this one is exposed without hide().
     */
    private val loyaltyCardSubjectLazy = lazy { loyaltyCardSubject }

    /**
     * Binds each entry callback to a handler by name, for example myPaymentCardsClicked to
     * emitDismiss, which emits OpenPaymentCards, and messageCenterClicked to openLogin, which
     * opens the message center. load passes this object into toEntriesItemList, so the built items
     * call back into these methods.
     */
    private val entriesActionState = AccountEntriesActionState(
        myPurchasesOnlineClicked = { openOrders() },
        myPurchasesInStoreClicked = { openRcwCard() },
        myVoucherClicked = { openLoyaltyCard() },
        myProfileClicked = { url -> openUrlWithClose(url) },
        myPaymentCardsClicked = { emitDismiss() },
        myAddressesClicked = { url -> openExternalLink(url) },
        myPreferencesClicked = { url -> openWebview(url) },
        identityAtLandmarkClicked = { openProfile() },
        messageCenterClicked = { openLogin() },
        sourdlineClicked = { url -> openInAppLink(url) },
        shareDataClicked = { url -> openPartnerLink(url) },
        myPreferencesCenter = { onLoginClicked() },
        seeFaqClicked = { url -> openLink(url) },
        myCommunitiesClicked = { url -> openDeepLink(url) },
        customerServiceClicked = { url -> openHelpLink(url) },
        rateAppClicked = { openSettings() },
        shareAppOnClicked = { openAppStore() },
    )


    /**
     * Read from remote config on every access, not cached, and falls back to "" when the key has
     * no value.
     */
    private val airshipPreferenceCenterId: String
        get() = configManager.getString(RemoteConfig.ConfigKey.AIRSHIP_PREFERENCE_CENTER_ID) ?: ""

    val actionState: Observable<AccountNavigation>
        get() = actionStates

    val viewState: Observable<ConnectionState>
        get() = viewStates

    val loyaltyCardSubjectValue: Observable<AccountDialog>
        get() = loyaltyCardSubjectLazy.value

    /**
     * Emits OpenPaymentCards, whatever the name suggests; it is bound to myPaymentCardsClicked.
     */
    private fun emitDismiss() {
        actionStateSubject.onNext(AccountNavigation.OpenPaymentCards)
    }

    /**
     * All three must hold: the stored flag is false, notifications are enabled and marketing
     * consent is exactly true, so a null consent value counts as not granted.
     */
    private fun syncAirshipContacts() {
        // Only once, and only when the consent is granted
        if (!isAirshipConfigured() && consentRepository.areNotificationsEnabled() &&
            consentRepository.marketingConsent.value == true
        ) {
            subscribeMissing(airshipPreferenceCenterId)
        }
    }

    /**
     * Shows the error state with one action, whose click emits a hidden loader and reruns load; if
     * that load fails again, the same dialog comes back.
     */
    private fun showOrderDialog() {
        viewStateSubject.onNext(
            ConnectionState.Error(
                DetailedMessageState(
                    icon = AppDrawables.ORDER_REMINDER_ICON,
                    message = TextResource.NoArgs(AccountStrings.ORDER_REMINDER_MESSAGE),
                    firstAction = DialogAction(
                        actionId = AccountStrings.ORDER_REMINDER_ACTION,
                        onClick = {
                            viewStateSubject.onNext(
                                ConnectionState.Loading(
                                    LoaderType.Hidden
                                )
                            )
                            load()
                        }
                    )
                )
            )
        )
    }

    /**
     * Only a true value sends an event; complete profiles are not tracked.
     */
    private fun trackIncompleteProfile(isIncomplete: Boolean) {
        if (isIncomplete) {
            analyticsManager.trackEventFromBuilder(AccountTrackingEvent.IncompleteProfileLayerClickEvent)
        }
    }

    /**
     * Defaults to false when the key is absent, so a fresh install counts as not yet configured.
     */
    private fun isAirshipConfigured(): Boolean = persistenceRepository.getBoolean(
        "AIRSHIP_CONTACTS_ALREADY_CONFIGURED",
        false
    )

    /**
     * Both entry flags default to false when remote config lacks them, which hides the matching
     * entries.
     */
    private fun isBalEntryEnabled(): Boolean =
        configManager.getBoolean(RemoteConfig.ConfigKey.ENABLE_BAL_ENTRY, false)
    private fun isMyProfileEntryVisible(): Boolean =
        configManager.getBoolean(RemoteConfig.ConfigKey.IS_MY_PROFILE_ENTRY_VISIBLE, false)


    /**
     * Bound to myPreferencesCenter; it tracks the click before emitting the navigation event.
     */
    fun onLoginClicked() {
        analyticsManager.trackEventFromBuilder(AccountTrackingEvent.MyNotificationLayerClickEvent)
        actionStateSubject.onNext(AccountNavigation.OpenPreferenceCenter)
    }

    fun openWebview(url: String) {
        actionStateSubject.onNext(AccountNavigation.OpenWebview(url))
    }
    /**
     * Same as openWebview but passes NavigationAction.CLOSE with the URL.
     */
    fun openUrlWithClose(url: String) {
        actionStateSubject.onNext(
            AccountNavigation.OpenWebview(
                url,
                NavigationAction.CLOSE
            )
        )
    }


    /**
     * Emits nothing, silently, when there is no current user or the user has no rcwId.
     */
    fun openRcwCard() {
        authRepository.getCurrentUser()?.rcwId?.let {
            actionStateSubject.onNext(AccountNavigation.OpenOrderInStore(it))
        }
    }

    fun openOrders() {
        actionStateSubject.onNext(AccountNavigation.ReceivedDeeplink(DeeplinkResult.Order.OnlineList))
    }

    /**
     * A Maybe that completes empty calls neither callback, so no event is sent, and errors are
     * only logged. Unlike load, no observe-on-main step is applied here, so onNext runs on
     * whatever thread the Maybe delivers on.
     */
    fun openLoyaltyCard() {
        loyaltyRepository.observeLoyaltyCard()
            .subscribeOnIoMaybe()
            .subscribe({ loyaltyCard ->
                actionStateSubject.onNext(
                    AccountNavigation.ReceivedDeeplink(
                        DeeplinkResult.LoyaltyVoucher(
                            cardNumber = loyaltyCard.cardNumber,
                            destination = VoucherSource.ACCOUNT
                        )
                    )
                )
            }, { error ->
                Log.e(logTag(),
                    error.message.toString()
                )
            })
            .addTo(compositeDisposable)
    }

    fun closeScreen() {
        actionStateSubject.onNext(AccountNavigation.NavigateToOnlineTab)
    }


    /**
     * A non-null user triggers a reload; null sends the same NavigateToOnlineTab event as
     * closeScreen.
     */
    fun onUserChanged(user: User?) {
        if (user != null) load()
        else actionStateSubject.onNext(AccountNavigation.NavigateToOnlineTab)
    }

    /**
     * Emits RateApp; it is bound to rateAppClicked.
     */
    fun openSettings() {
        actionStateSubject.onNext(AccountNavigation.RateApp)
    }

    fun openLink(url: String) {
        actionStateSubject.onNext(AccountNavigation.OpenWebview(url))
    }

    /**
     * The shared URL comes from environment.urls.appStore, not from the entry; bound to
     * shareAppOnClicked.
     */
    fun openAppStore() {
        actionStateSubject.onNext(AccountNavigation.ShareApp(environment.urls.appStore))
    }

    fun openPartnerLink(url: String) {
        actionStateSubject.onNext(AccountNavigation.OpenWebview(url))
    }

    fun openHelpLink(url: String) {
        actionStateSubject.onNext(AccountNavigation.OpenWebview(url))
    }

    /**
     * Unlike the other link handlers, which open a web view, this one emits OpenExternalUrl.
     */
    fun openDeepLink(url: String) {
        actionStateSubject.onNext(AccountNavigation.OpenExternalUrl(url))
    }

    /**
     * Tracks OrderReminderClickEvent before emitting the IdentifyAtLandmark deep link; bound to
     * identityAtLandmarkClicked.
     */
    fun openProfile() {
        analyticsManager.trackEventFromBuilder(AccountTrackingEvent.OrderReminderClickEvent)
        actionStateSubject.onNext(AccountNavigation.ReceivedDeeplink(DeeplinkResult.IdentifyAtLandmark))
    }

    fun openLogin() {
        analyticsManager.trackEventFromBuilder(AccountTrackingEvent.MessageClickEvent)
        actionStateSubject.onNext(AccountNavigation.OpenMessageCenter)
    }

    fun openExternalLink(url: String) {
        actionStateSubject.onNext(AccountNavigation.OpenWebview(url))
    }

    fun openInAppLink(url: String) {
        actionStateSubject.onNext(AccountNavigation.OpenWebview(url))
    }

    /**
     * Each call adds another subscription, so calling it twice makes every state change run load
     * twice.
     */
    fun observeUserState() {
        authRepository.observeUserState()
            .subscribeOnIoObservable()
            .observeOnMainObservable()
            .subscribe { state ->
                when (state) {
                    is UserState.Connected -> {
                        // The Airship sync runs before load and does not wait for it.
                        syncAirshipContacts()
                        analyticsManager.trackEventFromBuilder(AccountTrackingEvent.OrderReminderImpressionEvent)
                        load()
                    }
                    is UserState.NotConnected -> viewStateSubject.onNext(ConnectionState.NotConnected)
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * Does nothing when signed out; otherwise it emits LogoutDialog on the dialog stream.
     */
    fun requestLoyaltyCard() {
        if (authRepository.getCurrentUser() == null) return
        loyaltyCardSubject.onNext(AccountDialog.LogoutDialog)
    }

    private fun load() {
        // With no signed-in user it returns without emitting any state; a missing loyalty card
        // passes a null id straight to the lookup.
        val user = authRepository.getCurrentUser() ?: return
        val loyaltyCardId = loyaltyRepository.getCurrentLoyaltyCard()?.id
        accountRepository.findAccountByLoyaltyCardId(loyaltyCardId)
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({
                // Gates which entries are visible and what badges they show: two remote-config
                // flags plus the voucher count and missing-information flag from the fetched
                // account.
                val accountEntriesParam = AccountEntriesParam(
                    isMyProfileVisible = isMyProfileEntryVisible(),
                    isMyCommunitiesVisible = isBalEntryEnabled(),
                    numberOfVoucher = it.numberOfVouchers,
                    isProfileIncomplete = it.missingInformation
                )

                // Tracks the incomplete-profile event on every successful load, not just the first
                // one.
                trackIncompleteProfile(it.missingInformation)

                // A null name or customer number becomes an empty string; the message count is
                // read once here and is not updated afterwards.
                val userState =
                    UserUi(
                        username = user.name.orEmpty(),
                        entries = it.entries.toEntriesItemList(
                            entriesActionState,
                            accountEntriesParam
                        ),
                        operationalCustomerNumber = user.operationalCustomerNumber.orEmpty(),
                        numberMessageInBox = messageRepository.getMessageCount(),
                        numberOfVoucher = it.numberOfVouchers,
                        isProfileIncomplete = it.missingInformation
                    )
                viewStateSubject.onNext(ConnectionState.Connected(userState))
            }, {
                // Any failure of the lookup, whatever its cause, is logged and then leads to the
                // retry dialog.
                Log.e(logTag(), "An error occured", it)
                showOrderDialog()
            }).addTo(compositeDisposable)
    }

    /**
     * Records both a page event with the section and page names and a screen event under the
     * joined path "ACCOUNT/ACCOUNT_HOME".
     */
    override fun onTrackPage() {
        analyticsManager.trackPageWithParams(
            "ACCOUNT",
            "ACCOUNT_HOME"
        )
        AnalyticsManager.ScreenTracker.trackScreen("ACCOUNT/ACCOUNT_HOME")
    }

}
