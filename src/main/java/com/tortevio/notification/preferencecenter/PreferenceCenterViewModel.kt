/*
 * Drives a notification preference screen. Switch taps arrive through onSwitchToggled and
 * toggleAllSubscriptions and are checked against two things from consentRepository: whether
 * notifications are enabled, and the marketing consent value. Each tap then either changes push
 * subscriptions or is rejected. Results go out on two streams: actionState carries one-shot UI
 * commands such as switch resets and redirects, and viewState carries the waiting state after a
 * rejected tap. A local set of enabled ids mirrors the subscribe and unsubscribe calls, so the all
 * switch can be computed without a remote read. The preference center id and the marketing and
 * transactional ids are read from remote config on every access.
 */
package com.tortevio.notification.preferencecenter

import app.analytics2.AnalyticsManager
import androidx.appcompat.app.AppCompatActivity
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.environment.model.Environment
import com.urbanairship.UAirship
import app.consent.onetrust.ConsentRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.remoteconfig.RemoteConfig
import app.storage2.KeyValueStore
import app.push.subscriptions.getActiveSubscriptionIds
import app.push.subscriptions.getConfigurationSubscriptionIds
import app.push.subscriptions.subscribe
import app.push.subscriptions.unsubscribe
import app.push.subscriptions.unsubscribeAll
import app.util.mergeWithAction
import javax.inject.Inject

class PreferenceCenterViewModel @Inject constructor(
    private val consentRepository: ConsentRepository,
    private val analyticsManager: AnalyticsManager,
    private val persistenceRepository: KeyValueStore,
    private val environment: Environment,
    private val configManager: RemoteConfig
) : BaseViewModel() {

    /**
     * Both are assigned once in init and expose the subjects only through hide(), so callers
     * cannot push events into them.
     */
    val actionState: Observable<PreferenceAction>
    val viewState: Observable<PreferenceViewState>

    /**
     * PublishSubject: a command reaches only observers subscribed when it is emitted, and nothing
     * is replayed to a later subscriber.
     */
    private val actionSubject = PublishSubject.create<PreferenceAction>()
    private val actionObservable = actionSubject.hide()
    /**
     * BehaviorSubject: a new subscriber immediately receives the most recent waiting state.
     */
    private val viewStateSubject = BehaviorSubject.create<PreferenceViewState>()
    private val viewStateObservable = viewStateSubject.hide()
    /**
     * Mirrors the persisted AIRSHIP_CONTACTS_ALREADY_CONFIGURED flag: read in init, written
     * together with storage in setAlreadyConfigured.
     */
    private var alreadyConfigured: Boolean
    /**
     * Local copy of the enabled ids. It is rebuilt by syncEnabledSubscriptions, changed by
     * setSubscriptionState, and read by isAllEnabled() when checkFromRemote is false.
     */
    private val enabledSubscriptionIds = mutableSetOf<String>()

    /**
     * Queries the active subscription list on every access; nothing is cached.
     */
    private val allSubscriptionIds: List<String>
        get() = getActiveSubscriptionIds()

    private val notificationSubscriptionIds: Set<String>
        get() = enabledSubscriptionIds

    private val marketingId: String
        get() = configManager.getString(RemoteConfig.ConfigKey.AIRSHIP_MARKETING_ID) ?: ""

    private val transactionalId: String
        get() = configManager.getString(RemoteConfig.ConfigKey.AIRSHIP_TRANSACTIONAL_ID) ?: ""

    /**
     * May be null; the branches below compare it with == false or == true, so null matches
     * neither.
     */
    private val consentValue: Boolean?
        get() = consentRepository.marketingConsent.value

    init {

        // actionState is the hidden action stream combined with completeSetup through
        // mergeWithAction, so setup is tied to that stream and is not called directly in init.
        this.actionState = actionObservable
            .mergeWithAction { completeSetup() }

        this.viewState = viewStateObservable
        // Uses the same key that setAlreadyConfigured writes, and defaults to false when nothing
        // was stored.
        this.alreadyConfigured = persistenceRepository.getBoolean(
            "AIRSHIP_CONTACTS_ALREADY_CONFIGURED",
            false
        )
    }

    /**
     * Order: persist the configured flag, emit Header, rebuild the enabled set from remote state,
     * then turn on the Airship user-notifications flag. Because actionSubject does not replay,
     * Header reaches only observers already subscribed.
     */
    private fun completeSetup() {
        setAlreadyConfigured(true)
        emitHeader()
        syncEnabledSubscriptions()
        UAirship.shared().pushManager.userNotificationsEnabled = true
    }

    private fun toggleSubscription(subscriptionId: String) {
        // check is true when the tap should turn the subscription on, that is, when the id is not
        // in the local set.
        val check = !enabledSubscriptionIds.contains(subscriptionId)

        // Turning a subscription off needs no consent or permission check.
        if (!check) {
            setSubscriptionState(subscriptionId, false)
            // Emitted after setSubscriptionState so that isAllEnabled sees the updated set.
            actionSubject.onNext(
                PreferenceAction.CheckAllNotificationsSwitch(isAllEnabled())
            )
            trackSubscriptionChange(subscriptionId, false)
            return
        }

        // Turning on while notifications are disabled: reset the switch, send the user to app
        // notification settings, and record which id is waiting.
        if (!isConsentGiven()) {
            actionSubject.onNext(
                PreferenceAction.CheckSwitch(subscriptionId, false)
            )
            actionSubject.onNext(PreferenceAction.RedirectToAppNotificationSettings)
            viewStateSubject.onNext(
                PreferenceViewState.WaitingNotificationPermission(
                    listOf(subscriptionId)
                )
            )
            return
        }

        // In every enabling path of this class, the permission request comes before the subscribe
        // call.
        requestNotificationPermission()

        setSubscriptionState(subscriptionId, true)
        actionSubject.onNext(
            PreferenceAction.CheckAllNotificationsSwitch(isAllEnabled())
        )
        trackSubscriptionChange(subscriptionId, true)
    }

    /**
     * Marketing variant that also checks consentValue. For an off switch: notifications off and
     * consent false sends both redirects; notifications on and consent false sends the consent
     * redirect only; notifications on and consent true or null subscribes; notifications off and
     * consent true or null sends the app settings redirect only.
     */
    private fun toggleSubscriptionWithConsent(subscriptionId: String) {

        val isChecked = enabledSubscriptionIds.contains(subscriptionId)

        if (isChecked) {
            setSubscriptionState(subscriptionId, false)

            actionSubject.onNext(
                PreferenceAction.CheckAllNotificationsSwitch(isAllEnabled())
            )

            trackSubscriptionChange(subscriptionId, false)
            return
        }

        when {
            // Matches only when both checks fail, so the next branch can be reached only with
            // notifications enabled.
            !isConsentGiven() && consentValue == false -> {
                actionSubject.onNext(PreferenceAction.CheckSwitch(subscriptionId, false))
                actionSubject.onNext(PreferenceAction.RedirectToOneTrustSettings)
                actionSubject.onNext(PreferenceAction.RedirectToAppNotificationSettings)
                viewStateSubject.onNext(
                    PreferenceViewState.WaitingOneTrustConsentAndNotificationPermission(
                        listOf(subscriptionId)
                    )
                )
            }

            consentValue == false -> {
                actionSubject.onNext(PreferenceAction.CheckSwitch(subscriptionId, false))
                actionSubject.onNext(PreferenceAction.RedirectToOneTrustSettings)
                viewStateSubject.onNext(
                    PreferenceViewState.WaitingOneTrustConsentAndNotificationPermission(
                        listOf(subscriptionId)
                    )
                )
            }

            // Reached with consentValue true or null, so null consent is allowed to subscribe
            // here.
            isConsentGiven() -> {

                requestNotificationPermission()
                setSubscriptionState(subscriptionId, true)

                actionSubject.onNext(
                    PreferenceAction.CheckAllNotificationsSwitch(isAllEnabled())
                )

                trackSubscriptionChange(subscriptionId, true)
            }

            else -> {
                // Notifications are off and consent is not false: only the app settings redirect
                // is sent, but the waiting state is the consent-and-permission one.
                actionSubject.onNext(PreferenceAction.CheckSwitch(subscriptionId, false))
                actionSubject.onNext(PreferenceAction.RedirectToAppNotificationSettings)
                viewStateSubject.onNext(
                    PreferenceViewState.WaitingOneTrustConsentAndNotificationPermission(
                        listOf(subscriptionId)
                    )
                )
            }
        }
    }
    private fun emitHeader() {
        actionSubject.onNext(PreferenceAction.Header)
    }

    /**
     * Only the transactional and marketing ids produce an event; any other id is not tracked. If
     * both config values are equal, the transactional branch wins because when takes the first
     * match.
     */
    private fun trackSubscriptionChange(subscriptionId: String, state: Boolean) {
        when (subscriptionId) {
            transactionalId -> {
                analyticsManager.trackEvent(
                    PreferenceTrackingEvent.OrderNotificationEvent(state).create()
                )
            }
            marketingId -> {
                analyticsManager.trackEvent(
                    PreferenceTrackingEvent.PromotionNotificationEvent(state).create()
                )
            }
        }
    }

    /**
     * True only when every id configured for the preference center is in the chosen set and
     * notifications are enabled. Example: configured {a, b} with local set {a} gives false; after
     * b is enabled it gives true, unless notifications are off. An empty configured list reduces
     * the result to isConsentGiven().
     */
    fun isAllEnabled(checkFromRemote: Boolean = false): Boolean {
        val subscriptionIds = when (checkFromRemote) {
            true -> {
                allSubscriptionIds
            }
            false -> {
                notificationSubscriptionIds
            }
        }

        val preferenceCenterSubscriptions =
            getConfigurationSubscriptionIds(preferenceCenterId)
        return (subscriptionIds.containsAll(preferenceCenterSubscriptions)
                && isConsentGiven())
    }

    /**
     * Reflects only whether consentRepository reports notifications enabled; marketing consent is
     * read separately through consentValue.
     */
    fun isConsentGiven(): Boolean {
        return consentRepository.areNotificationsEnabled()
    }

    /**
     * Requires notifications enabled and marketing consent exactly true; a null consent value
     * returns false.
     */
    fun isConsentAccepted(): Boolean {
        return isConsentGiven() && consentValue == true
    }

    val preferenceCenterId: String
        get() = configManager.getString(RemoteConfig.ConfigKey.AIRSHIP_PREFERENCE_CENTER_ID) ?: ""

    /**
     * Writes storage before the field, under the same key that init reads.
     */
    fun setAlreadyConfigured(value: Boolean) {
        persistenceRepository.putBoolean("AIRSHIP_CONTACTS_ALREADY_CONFIGURED", value)
        this.alreadyConfigured = value
    }

    /**
     * Clears the set first so that ids no longer active do not linger. When notifications are
     * disabled it also unsubscribes every active id, and isSubscriptionEnabled then returns false
     * for each id, which leaves the set empty.
     */
    private fun syncEnabledSubscriptions() {
        enabledSubscriptionIds.clear()

        if (!consentRepository.areNotificationsEnabled()) {
            unsubscribeAll(allSubscriptionIds)
        }

        // Sync with preference center
        getConfigurationSubscriptionIds(
            preferenceCenterId
        ).forEach { id ->
            if (isSubscriptionEnabled(id)) {
                enabledSubscriptionIds.add(id)
            }
        }
    }

    /**
     * Keeps the local set and the remote subscription in step; the set's add and remove ignore
     * duplicate and absent ids.
     */
    fun setSubscriptionState(subscriptionId: String, state: Boolean) {

        when (state) {

            true -> {
                enabledSubscriptionIds.add(subscriptionId)
                subscribe(subscriptionId)
            }

            false -> {
                enabledSubscriptionIds.remove(subscriptionId)
                unsubscribe(subscriptionId)
            }
        }
    }

    /**
     * Requires the id to be in the active list and notifications to be enabled; with notifications
     * off, every id reads as disabled.
     */
    fun isSubscriptionEnabled(subscriptionId: String): Boolean {
        return allSubscriptionIds.contains(subscriptionId)
                && isConsentGiven()
    }

    /**
     * Enabling follows the same consent cases as toggleSubscriptionWithConsent, but it resets the
     * all switch and waits on every configured id. Disabling skips all checks.
     */
    private fun setAllSubscriptionsEnabled(state: Boolean) {

        val subscriptionsIds =
            getConfigurationSubscriptionIds(preferenceCenterId)

        if (state) {

            when {

                !isConsentGiven() && consentValue == false -> {
                    actionSubject.onNext(PreferenceAction.CheckAllSwitch(false))
                    actionSubject.onNext(PreferenceAction.RedirectToOneTrustSettings)
                    actionSubject.onNext(PreferenceAction.RedirectToAppNotificationSettings)
                    viewStateSubject.onNext(
                        PreferenceViewState.WaitingOneTrustConsentAndNotificationPermission(
                            subscriptionsIds
                        )
                    )
                }

                consentValue == false -> {
                    actionSubject.onNext(PreferenceAction.CheckAllSwitch(false))
                    actionSubject.onNext(PreferenceAction.RedirectToOneTrustSettings)
                    viewStateSubject.onNext(
                        PreferenceViewState.WaitingOneTrustConsentAndNotificationPermission(
                            subscriptionsIds
                        )
                    )
                }

                // Notifications are off and consent is true or null: only the app settings
                // redirect is sent.
                !isConsentGiven() -> {
                    actionSubject.onNext(PreferenceAction.CheckAllSwitch(false))
                    actionSubject.onNext(PreferenceAction.RedirectToAppNotificationSettings)
                    viewStateSubject.onNext(
                        PreferenceViewState.WaitingOneTrustConsentAndNotificationPermission(
                            subscriptionsIds
                        )
                    )
                }

                else -> {
                    // Subscribes each configured id one by one, then tracks a single
                    // all-notifications event instead of per-id events.
                    requestNotificationPermission()
                    subscriptionsIds.forEach {
                        setSubscriptionState(it, true)
                    }
                    actionSubject.onNext(PreferenceAction.CheckAllSwitch(true))
                    analyticsManager.trackEvent(
                        PreferenceTrackingEvent.AllNotificationsEvent(true).create()
                    )
                }
            }

        } else {
            // Turning everything off unsubscribes each configured id whatever the consent state.
            subscriptionsIds.forEach {
                setSubscriptionState(it, false)
            }
            actionSubject.onNext(PreferenceAction.CheckAllSwitch(false))
            analyticsManager.trackEvent(
                PreferenceTrackingEvent.AllNotificationsEvent(false).create()
            )
        }
    }

    /**
     * Opens the consent preference pane from the given activity.
     */
    fun showConsentDialog(from: AppCompatActivity) {
        consentRepository.showPreferencePane(from)
    }

    /**
     * Passes fixed arguments to consentRepository.enableUaFeatures; the return value is not used.
     */
    fun requestNotificationPermission() {
        consentRepository.enableUaFeatures(4, 64, 32)
    }

    /**
     * Sends CheckAllNotificationsSwitch(true) first, then flips based on the local set. Example:
     * configured {a, b}, both enabled, notifications on, so isAllEnabled is true and everything is
     * disabled; in any other case an enable attempt runs through the consent cases.
     */
    fun toggleAllSubscriptions() {
        actionSubject.onNext(PreferenceAction.CheckAllNotificationsSwitch(true))
        setAllSubscriptionsEnabled(!isAllEnabled())
    }

    /**
     * Only the marketing id goes through the consentValue checks; all other ids need only
     * notifications enabled.
     */
    fun onSwitchToggled(subscriptionId: String) {
        if (subscriptionId == marketingId) {
            toggleSubscriptionWithConsent(subscriptionId)
        } else {
            toggleSubscription(subscriptionId)
        }
    }

    /**
     * Only records analytics and changes no subscription. One id gives a per-id event, tracked
     * only for the transactional or marketing id; any other count, including zero, gives one
     * all-notifications event.
     */
    fun updateSubscriptions(subscriptionIds: List<String>, state: Boolean) {

        if (subscriptionIds.size == 1) {

            subscriptionIds.firstOrNull()
                ?.let { trackSubscriptionChange(it, state) }
        } else {
            analyticsManager.trackEvent(
                PreferenceTrackingEvent.AllNotificationsEvent(state).create()
            )
        }
    }

    /**
     * Calls super first, then tracks the page with the same CUSTOMER and NOTIFICATIONS pair that
     * the tracking events use.
     */
    override fun onTrackPage() {
        super.onTrackPage()
        analyticsManager.trackPageWithParams("CUSTOMER", "NOTIFICATIONS")
    }
}
