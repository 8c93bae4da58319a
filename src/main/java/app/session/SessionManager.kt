/*
 * Holds one app session's random ids and start times and keeps the rating prompt counters stored
 * in RatingPreferences. sessionId and sessionStartTime are fixed when the object is built, while
 * restartScreen replaces the screen id and time. Three counters count global sessions, online
 * orders and S2g orders; each update method raises its counter and sets a matching show flag, but
 * only while rating is enabled in remote config and the app is not marked as already rated.
 * disableRatingPrompt sets that mark, which stops every counter. isRatingEligible compares the
 * counters against the thresholds in the companion object.
 */
package app.session

import android.util.Log
import app.flow.ReplayFlow
import app.remoteconfig.RemoteConfig
import app.storage2.KeyValueStore
import app.util.logTag
import app.util.subscribeOnIoCompletable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import rating.RatingPreferences
import store.http.DynamicUrlService
import java.util.Date
import java.util.UUID

class SessionManager(
    private val sessionService: DynamicUrlService,
    private val remoteConfig: RemoteConfig,
    private val sharedPreferences: KeyValueStore,
    private val sessionRepository: RatingPreferences,
) : SessionTracker {

    /**
     * Created on first use, so no container exists until a tracking call is sent.
     */
    private val disposables by lazy { CompositeDisposable() }

    private val ratingEvents = ReplayFlow<Boolean>()

    override val sessionId: String = UUID.randomUUID().toString()
    override val sessionStartTime: Long = Date().time
    override var screenId: String = UUID.randomUUID().toString()
    override var screenStartTime: Long = Date().time

    // Flags are read once, when the session manager is created
    private val isFirstSession: Boolean =
        sessionRepository.isExtraShowNotationGlobalSession()
    /**
     * These flags are read from storage only here, so a later change to the stored value is not
     * seen by this instance.
     */
    private val isRatingPending: Boolean =
        sessionRepository.isShowNotationOrderOnS2g()
    private val isRatingDismissed: Boolean =
        sessionRepository.isShowNotationOrderOnline()
    private val isInRatingFlow: Boolean =
        sessionRepository.isHasAlreadyAskRateApplicationForGlobalSession()

    private val isFeedbackShown: Boolean =
        sessionRepository.isHasAlreadyAskRateApplicationForOrderOnline()
    private val isFeedbackDismissed: Boolean =
        sessionRepository.isHasAlreadyAskRateApplicationForOrderS2g()

    /**
     * Read from remote config on each access, with false as the given default.
     */
    private val isRatingEnabled: Boolean
        get() = remoteConfig.getBoolean(
            RemoteConfig.ConfigKey.RATING_IS_ENABLE,
            defaultValue = false
        )

    // Generates and stores a merchant id the first time one is needed
    private val _merchantId: String
        get() {
            // A missing or blank stored value is replaced by a new UUID that is written back, so
            // later reads return the same id.
            var merchantId = sharedPreferences.readString(PREF_MERCHANT_ID)
            if (merchantId.isNullOrBlank()) {
                merchantId = UUID.randomUUID().toString()
                sharedPreferences.putString(PREF_MERCHANT_ID, merchantId)
            }
            return merchantId
        }

    /**
     * A null url sends nothing. Failures are only logged, and the subscription is held in
     * disposables until it finishes.
     */
    override fun sendTracking(url: String?) {
        if (url != null) {
            sessionService.fetchUrl(url)
                .subscribeOnIoCompletable()
                .subscribe({
                    Log.d(logTag(), "SendTracking with success $url")
                }, {
                    Log.e(logTag(), "SendTracking with error $it")
                }, disposables)
        }
    }

    override fun isRatingEligible(): Boolean {
        // Each counter is compared with ==, so it counts only on the exact threshold: an online
        // order count of 2 makes this true, but 3 does not.
        return !sessionRepository.isHasAlreadyRateApplication() &&
            (sessionRepository.getNumberSessionGlobal() == RATING_SESSIONS_THRESHOLD
                || sessionRepository.getNumberOrderOnline() == RATING_ORDER_ONLINE_THRESHOLD
                || sessionRepository.getNumberSessionOrderOnS2g() == RATING_S2G_THRESHOLD)
    }

    override fun updateRatingCounter() {
        if (isRatingEnabled && !sessionRepository.isHasAlreadyRateApplication() && !isInRatingFlow) {
            // The counter is capped at 10000, so a value already at 10000 stays there.
            val newValue = (sessionRepository.getNumberSessionGlobal() + 1).coerceAtMost(10000)
            sessionRepository.setNumberSessionGlobal(newValue)
            // The flag turns on only on the call where the counter goes from 9 to 10 and turns off
            // on the next call.
            sessionRepository.setExtraShowNotationGlobalSession(newValue == 10)
        } else {
            // When counting is not allowed, the flag is cleared so no prompt stays pending.
            sessionRepository.setExtraShowNotationGlobalSession(false)
        }
    }

    override fun restartScreen() {
        screenId = UUID.randomUUID().toString()
        screenStartTime = Date().time
    }

    override fun disableRatingPrompt() {
        sessionRepository.setHasAlreadyRateApplication(true)
    }

    override val merchantId: String
        get() = _merchantId

    override fun updateRatingPrompt() {
        if (isRatingEnabled && !sessionRepository.isHasAlreadyRateApplication() && !isFeedbackShown) {
            val newValue = sessionRepository.getNumberOrderOnline() + 1
            sessionRepository.setNumberOrderOnline(newValue)
            // With a threshold of 2, the counter going from 1 to 2 turns the flag on, and it stays
            // on for 3 and higher because of >=.
            sessionRepository.setShowNotationOrderOnline(newValue >= RATING_ORDER_ONLINE_THRESHOLD)
        } else {
            sessionRepository.setShowNotationOrderOnline(false)
        }
    }

    override fun updateFeedbackPrompt() {
        if (isRatingEnabled && !sessionRepository.isHasAlreadyRateApplication() && !isFeedbackDismissed) {
            val newValue = sessionRepository.getNumberSessionOrderOnS2g() + 1
            sessionRepository.setNumberSessionOrderOnS2g(newValue)
            // Same rule as the online order counter: the flag is on once the S2g count reaches 2.
            sessionRepository.setShowNotationOrderOnS2g(newValue >= RATING_S2G_THRESHOLD)
        } else {
            sessionRepository.setShowNotationOrderOnS2g(false)
        }
    }

    companion object {
        private const val RATING_S2G_THRESHOLD = 2
        private const val RATING_ORDER_ONLINE_THRESHOLD = 2
        private const val RATING_SESSIONS_THRESHOLD = 11

        private const val PREF_MERCHANT_ID = "merch_id_key"
    }
}
