/*
 * Runs the push-notification consent popup. On accept it turns on user notifications and picks
 * subscription ids from remote config based on earlier marketing consent. It then either closes
 * and subscribes, or requests permission and publishes the pending ids. On refuse it only tracks
 * and closes. Commands go through a PublishSubject, so only current subscribers see them. State
 * goes through a BehaviorSubject, so late subscribers still get the latest ids.
 */
package com.tortevio.notification.popup

import javax.inject.Inject

import app.analytics2.AnalyticsManager
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.environment.model.Environment
import com.urbanairship.UAirship
import app.consent.onetrust.ConsentRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.remoteconfig.RemoteConfig
import app.push.subscriptions.getConfigurationSubscriptionIds
import app.push.subscriptions.subscribeAll
import app.util.mergeWithAction

class PopupPushNotifViewModel @Inject constructor(
        private val consentRepository: ConsentRepository,
        private val analyticsManager: AnalyticsManager,
        private val environment: Environment,
        private val configManager: RemoteConfig

) : BaseViewModel() {

    private val actionSubject = PublishSubject.create<PopupAction>()

    /**
     * Subscribers only get actions emitted after they subscribe; mergeWithAction attaches
     * trackDisplay to this stream.
     */
    val actionState = actionSubject.hide()
        .mergeWithAction { trackDisplay() }

    /**
     * Unlike the action stream, this replays the latest WaitingNotificationPermission to each new
     * subscriber.
     */
    private val viewStateSubject = BehaviorSubject.create<NotificationState>()

    val viewState: Observable<NotificationState> = viewStateSubject.hide()

    private fun enableNotifications() {
        UAirship.shared().pushManager.userNotificationsEnabled = true

        // It also enables features through the consent repository, using fixed flag values.
        consentRepository.enableUaFeatures(4, 64, 32)
    }

    private fun readPreviousConsent(): Boolean? {
        return consentRepository.marketingConsent.value
    }

    private fun getPreferenceCenterId(): String {
        // A missing config value becomes an empty string, not null; getTransactionalId does the
        // same.
        return configManager.getString(RemoteConfig.ConfigKey.AIRSHIP_PREFERENCE_CENTER_ID) ?: ""
    }

    private fun getTransactionalId(): String {
        return configManager.getString(RemoteConfig.ConfigKey.AIRSHIP_TRANSACTIONAL_ID) ?: ""
    }

    private fun trackDisplay() {
        analyticsManager.trackEventFromBuilder(PopupAnalyticsEvent.Displayed)
    }

    fun isConsentGiven(): Boolean {
        return consentRepository.areNotificationsEnabled()
    }

    fun onAccept() {
        enableNotifications()

        // Only an explicit true selects the preference-center ids; false or null falls back to a
        // single transactional id, e.g. null consent gives listOf(transactionalId).
        val ids = if (readPreviousConsent() == true) {
            getConfigurationSubscriptionIds(getPreferenceCenterId())
        } else {
            listOf(getTransactionalId())
        }

        // This runs after enableNotifications, so it sees the state just set. It subscribes only
        // when notifications are already allowed; otherwise the ids are kept in viewState.
        if (isConsentGiven()) {
            actionSubject.onNext(PopupAction.Close)
            subscribeAll(ids)
        } else {
            actionSubject.onNext(PopupAction.RequestPermission)
            viewStateSubject.onNext(NotificationState.WaitingNotificationPermission(ids))
        }

        // Accepted is tracked on both branches, after the action has been emitted.
        analyticsManager.trackEventFromBuilder(PopupAnalyticsEvent.Accepted)
    }

    /**
     * Refusing changes no settings or subscriptions.
     */
    fun onRefuse() {
        analyticsManager.trackEventFromBuilder(PopupAnalyticsEvent.Refused)

        actionSubject.onNext(PopupAction.Close)
    }
}
