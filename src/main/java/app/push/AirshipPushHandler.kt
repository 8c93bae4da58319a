/*
 * Mirrors app state into Airship and routes Airship pushes and in-app messages to internal
 * deeplinks. At construction the handler waits for the shared Airship instance, then subscribes
 * four stateless observers to the auth, journey, store and loyalty streams, and each emission
 * rewrites Airship tags and attributes through a new UrbanAirshipEditor. As a push and in-app
 * listener, it tracks opened pushes and resolved in-app messages in analytics. It takes the first
 * action of each, strips backslashes and quotes from it, resolves it on the main thread and emits
 * the result into a private subject. All subscriptions, both state and deeplink, share one
 * CompositeDisposable.
 */
package app.push

import android.util.Log
import app.airship.UrbanAirshipEditor
import app.analytics2.AnalyticsManager
import app.auth2.AuthRepository
import app.loyalty.LoyaltyService
import app.loyalty.LoyaltyState
import app.util.capitalizeFirst
import app.util.logTag
import app.util.observeOnBackground
import app.util.observeOnMain
import com.tortevio.android.notification.model.AnalyticsAirship
import com.tortevio.android.store.repository.PhysicalStoreState
import com.tortevio.authentication.model.UserState
import com.tortevio.core.deeplink.DeeplinkResult
import com.urbanairship.UAirship
import com.urbanairship.iam.banner.BannerDisplayContent
import com.urbanairship.push.PushMessage
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import deeplink.DeeplinkResolver
import com.urbanairship.iam.InAppMessage
import com.urbanairship.iam.InAppMessageListener
import com.urbanairship.iam.ResolutionInfo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import journey.JourneyRepository
import journey.JourneyState
import com.urbanairship.push.PushNotificationListener
import store.location.StoreProvider

/**
 * Handle notification received
 */
class AirshipPushHandler(private val analyticsManager: AnalyticsManager,
                         private val deeplinkRepository: DeeplinkResolver,

                         authRepository: AuthRepository,
                         storeRepository: StoreProvider,
                         journeyRepository: JourneyRepository,
                         loyaltyRepository: LoyaltyService) : InAppMessageListener, PushNotificationListener {

    /**
     * Object that observe our own user state to commit change to AirshipSDK
     */
    private object UserStateObserver : Consumer<UserState> {
        override fun accept(t: UserState) = trackUserState(t)

        /**
         * Runs for every emitted UserState, so any non-Connected state sets the logged_user tag to
         * false.
         */
        private fun trackUserState(userState: UserState) {
            val isConnected = userState is UserState.Connected

            UrbanAirshipEditor().addTag("authentification", "logged_user", isConnected)
            if (isConnected) {
                // Runs only for a connected user; a null given name or rcwId is sent as an empty
                // string in the attributes.
                UrbanAirshipEditor().setRcwId(userState.user.rcwId).addAttributes(
                    mapOf(Pair("prenom", userState.user.givenName ?: ""), Pair("idclient", userState.user.rcwId ?: ""))
                )
            }
        }
    }

    /**
     * Object that observe our own [JourneyState] to commit change to AirshipSDK
     */
    private object JourneyStateObserver : Consumer<JourneyState> {
        override fun accept(t: JourneyState) = trackJourneyState(t)

        /**
         * The store branch applies only to a Valid journey whose current grocery context is not
         * shipping. An invalid state, a missing context or a shipping context falls through to ID
         * 0 and livraison_domicile. A store reference such as "12a" fails toIntOrNull and is also
         * sent as 0.
         */
        private fun trackJourneyState(journeyState: JourneyState) {
            (journeyState as? JourneyState.Valid)?.journey?.currentGroceryContext?.takeIf { context ->
                !context.isShipping
            }?.let { groceryContext ->
                UrbanAirshipEditor().addAttributes(
                    mapOf(
                        Pair("ID_site_digital", groceryContext.pointOfService?.storeReference?.toIntOrNull() ?: 0),
                        Pair("libelle_site_digital", "${groceryContext.pointOfService?.type?.capitalizeFirst()} ${groceryContext.pointOfService?.name}")
                    )
                )
            } ?: UrbanAirshipEditor().addAttributes(
                mapOf(
                    Pair("ID_site_digital", 0),
                    Pair("libelle_site_digital", "livraison_domicile")
                )
            )
        }
    }

    /**
     * Object that observe our own [PhysicalStoreState] to commit change to AirshipSDK
     */
    private object StoreStateObserver : Consumer<PhysicalStoreState> {
        override fun accept(t: PhysicalStoreState) = trackStoreState(t)

        /**
         * let is called on a nullable value, not through ?.let, so the block also runs for
         * non-Valid states. In that case the store is null, the ID attribute is null and the label
         * is built from null parts.
         */
        private fun trackStoreState(storeState: PhysicalStoreState) {
            (storeState as? PhysicalStoreState.Valid)?.store.let { physicalStore ->
                UrbanAirshipEditor().addAttributes(
                    mapOf(
                        Pair("ID_site_physique", physicalStore?.identification?.storeReferenceAuchan?.toIntOrNull()),
                        Pair("libelle_site_physique", "${physicalStore?.type?.name?.capitalizeFirst()} ${physicalStore?.name}")
                    )
                )
            }
        }
    }

    /**
     * Object that observe our own [LoyaltyState] to commit change to AirshipSDK
     */
    private object LoyaltyStateObserver : Consumer<LoyaltyState> {
        override fun accept(t: LoyaltyState) = trackLoyaltyState(t)

        /**
         * The block runs for every LoyaltyState; without a loaded card, possede_carte_fid becomes
         * false and both attributes are null. The balance amount is divided by 100, so 1250 is
         * sent as 12.5.
         */
        private fun trackLoyaltyState(loyaltyState: LoyaltyState) {
            (loyaltyState as? LoyaltyState.CardLoaded)?.card.let { loyaltyCard ->
                UrbanAirshipEditor().addTags(listOf(Triple("authentification", "possede_carte_fid", loyaltyCard != null))).addAttributes(
                    mapOf(
                        Pair("solde_cagnotte", loyaltyCard?.balance?.amount?.let { it / 100f }),
                        Pair("member_id", loyaltyCard?.cardNumber)
                    )
                )
            }
        }
    }

    /**
     * Holds the four state subscriptions plus one subscription for every deeplink resolution
     * started by onPushOpened or onInAppMessageResolved.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Emits the internal deeplinks resolved from push and in-app actions
     */
    private val deeplinkSubject = PublishSubject.create<DeeplinkResult>()

    /**
     * The observers are attached only once UAirship.shared hands over the ready instance. Passing
     * this lets observeRepositories register the subscriptions on this handler's disposable.
     */
    init {
        UAirship.shared { airship -> observeRepositories(authRepository, this, journeyRepository, storeRepository, loyaltyRepository, airship) } // Keep Airship tags and attributes in sync with the app state
    }

    private fun observeRepositories(authRepository: AuthRepository, airshipPushListener: AirshipPushHandler, journeyRepository: JourneyRepository, storeRepository: StoreProvider, loyaltyRepository: LoyaltyService, airship: UAirship) {
        // Each stream is moved with observeOnBackground before its observer runs, so the Airship
        // edits happen there rather than on the emitting thread.
        authRepository.observeUserState()
            .observeOnBackground()
            .subscribe(UserStateObserver)
            .addTo(airshipPushListener.subscriptions)

        journeyRepository.observeStates()
            .observeOnBackground()
            .subscribe(JourneyStateObserver)
            .addTo(airshipPushListener.subscriptions)

        storeRepository.observeStoreState()
            .observeOnBackground()
            .subscribe(StoreStateObserver)
            .addTo(airshipPushListener.subscriptions)

        // Loyalty card changes update the fidelity tag and the balance and member attributes.
        loyaltyRepository.observeLoyaltyCards()
            .observeOnBackground()
            .subscribe(LoyaltyStateObserver)
            .addTo(airshipPushListener.subscriptions)
    }

    /**
     * Receipt alone does nothing; tracking and deeplink resolution happen only when the push is
     * opened.
     */
    override fun onPushReceived(notificationInfo: NotificationInfo) {

    }

    // Removes escaping backslashes and quotes from the action
    private fun sanitizeAction(action: String): String = action.replace("\\", "").replace("\"", "")

    /**
     * Display is not tracked; analytics and deeplink handling wait until the message is resolved.
     */
    override fun onInAppMessageDisplayed(scheduleId: String, message: InAppMessage) {

    }

    /**
     * resolutionInfo is not read. A resolution error is only logged with the sanitized link and
     * emits nothing to deeplinkSubject.
     */
    override fun onInAppMessageResolved(scheduleId: String, message: InAppMessage, resolutionInfo: ResolutionInfo) {
        // The name is tracked for every resolved message. Only banner display content is
        // searched for an action, and only its first value is used.
        message.name?.let { action ->
            analyticsManager.trackEventFields("AIRSHIP", "AIRSHIP", "inapp", AnalyticsAirship.Action.getActionFormatted(action), "app_example_france")
        }
        (message.displayContent as? BannerDisplayContent)?.actions?.values?.toTypedArray()?.getOrNull(0)?.toString()?.let { action ->
            sanitizeAction(action).also { deeplink ->
                deeplinkRepository.resolveDeeplink(deeplink).observeOnMain().subscribe({ result ->
                    deeplinkSubject.onNext(result.to)
                }, { error ->
                    Log.e(logTag(), "Unable to parse $deeplink")
                }, subscriptions)
            }
        }
    }

    /**
     * @param notificationInfo The notification info.
     * @param actionButtonInfo The action button info.
     */
    override fun onPushActionButtonOpened(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo) {

    }

    /**
     * @param notificationInfo The notification info.
     * @param actionButtonInfo The action button info.
     * @return Always `false`.
     */
    override fun onPushActionButtonDismissed(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo): Boolean {
        return false
    }

    /**
     * Tracks the opened push and resolves its first action as an internal deeplink.
     *
     * @param notificationInfo The notification info.
     * @return Always `true`.
     */
    override fun onPushOpened(notificationInfo: NotificationInfo): Boolean {
        // The push title is the analytics action label; a push without a title skips tracking but
        // still has its action resolved.
        notificationInfo.message.title?.let { action ->
            analyticsManager.trackEventFields("AIRSHIP", "AIRSHIP", "push_app", AnalyticsAirship.Action.getActionFormatted(action), "app_example_france")
        }
        notificationInfo.message.actions.values.toTypedArray().getOrNull(0)?.toString()?.let { action ->
            sanitizeAction(action).also { deeplink ->
                deeplinkRepository.resolveDeeplink(deeplink).observeOnMain().subscribe({ result ->
                    deeplinkSubject.onNext(result.to)
                }, { error ->
                    Log.e(logTag(), "Unable to parse $deeplink")
                }, subscriptions)
            }
        }
        // Returned as soon as resolution is started, whether or not the push had an action or the
        // resolution later fails.
        return true
    }

    /**
     * @param notificationInfo The notification info.
     */
    override fun onPushDismissed(notificationInfo: NotificationInfo) {

    }

    /**
     * Extract all query params from [PushMessage] and convert it into a list of [Pair]
     */
    fun parseDeeplinkParams(message: PushMessage): List<Pair<String, String>> =
        (message.actions["deep_link_action"] ?: message.actions["^d"])?.asString()
            ?.run {
                // The action is read from deep_link_action, falling back to ^d. If neither exists
                // or asString gives null, the result is an empty list; otherwise the sanitized
                // text is passed to resolveQueryParams.
                deeplinkRepository.resolveQueryParams(sanitizeAction(this))
            }
            ?: emptyList()

}
