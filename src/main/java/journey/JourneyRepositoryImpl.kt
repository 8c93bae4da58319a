/*
 * Keeps one current journey in memory and in a key-value store, restored from the store at
 * construction, and publishes each change as a JourneyState. Every write goes through setJourney,
 * which persists or removes the stored copy and then emits a state. An init-time subscription
 * reconciles the local journey with the server's on each user state. refresh, loadJourney and
 * selectOffering start other server calls that also end in setJourney.
 */
package journey

import android.util.Log

import app.auth2.AuthRepository
import app.error.ErrorMapper
import app.error.NotFoundException
import app.storage2.KeyValueStore
import app.util.logTag
import app.util.subscribeOnIoObservable
import app.util.subscribeOnIoSingle

import com.tortevio.android.journey.model.Journey
import com.tortevio.core.repositories.journey.data.JourneyBody
import com.tortevio.core.repositories.journey.data.OfferingContext
import com.tortevio.android.journey.model.format
import com.tortevio.authentication.model.UserState
import com.tortevio.core.json.Json
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject

import journey.api.JourneyApi

class JourneyRepositoryImpl(
    private val service: JourneyApi,
    private val authRepository: AuthRepository,
    private val sharedPreference: KeyValueStore,
    private val factoryException: ErrorMapper = ErrorMapper(),
) :
    JourneyRepository {

    /**
     * Read once at construction from the key that setJourney writes and removes.
     */
    private var journey: Journey? = sharedPreference
        .getObject("JOURNEY_COMPLETE_KEY", Journey::class, Json.dateMoshi)

    private val disposables = CompositeDisposable()

    /**
     * Starts without a value; each setJourney pushes a state, and late subscribers get the latest
     * one.
     */
    private val stateSubject = BehaviorSubject.create<JourneyState>()

    /**
     * Built once so every caller shares one stream. hide() stops callers from pushing into the
     * subject. distinctUntilChanged uses JourneyState.equals, which compares only journey ids, so
     * a changed journey with the same id is not re-emitted and repeated Empty states collapse.
     */
    private val stateLazy: Lazy<Observable<JourneyState>> = lazy {
        stateSubject.hide().distinctUntilChanged()
    }

    init {

        // flatMapSingle starts one request per user state and merges the results in completion
        // order, without cancelling earlier requests. Other states create a journey from the
        // current grocery context, or an empty one when there is none.
        authRepository
            .observeUserState()
            .flatMapSingle { if (it is UserState.Connected) associateOrMergeJourney(null)
                .map { newJourney -> JourneyState.Valid(newJourney) as JourneyState }
                .onErrorResumeNext { t ->
                    Log.e(logTag(), "An error occured when connected", t)
                    // Turning the error into the current state keeps the outer stream alive for
                    // later user states.
                    Single.just<JourneyState>(getJourney()?.let { j -> JourneyState.Valid(j) } ?: JourneyState.Empty)
                }
            else fetchJourneyForOffering(getJourney()?.currentGroceryContext)
                    .map { newJourney ->
                        JourneyState.Valid(newJourney) as JourneyState
                    }
                    .onErrorResumeNext { t ->
                        Log.e(logTag(), "An error occured when not connected", t)
                        // Empty makes the subscriber below clear the stored journey, so a failed
                        // creation leaves no journey.
                        Single.just(JourneyState.Empty)
                    } }
            .subscribeOnIoObservable()
            .subscribe({
                Log.d(logTag(), "Receive new Journey -> $it")
                // Empty maps to null, which removes the stored journey.
                setJourney((it as? JourneyState.Valid)?.journey)
            }, {
                // Inner errors are already recovered; reaching this handler ends the subscription,
                // so later user states are ignored.
                Log.e(logTag(), "An error occured with journey", it)
                setJourney(null)
                FirebaseCrashlytics.getInstance().recordException(it)
            })
            .addTo(disposables)
    }

    override fun observeStates(): Observable<JourneyState> = stateLazy.value

    /**
     * The id is read when selectOffering is called, not on subscription. Without an id, a new
     * journey is created for the context; otherwise the existing journey is updated. Success is
     * stored and emitted.
     */
    override fun selectOffering(offeringContext: OfferingContext): Single<Journey> =
        journey.let { j ->
            (when (val id = j?.id) {
                null -> fetchJourneyForOffering(offeringContext)
                else -> updateJourneyForOffering(id, offeringContext)
            }).doOnSuccess {
                setJourney(it)
            }
        }

    /**
     * With no journey this gives "STORE,GROCERY": seller values in declaration order, joined
     * without spaces.
     */
    override fun getContextsSummary(): String = getContextNames().joinToString(",")

    /**
     * Errors are only logged; a successful result is already stored inside refreshJourney.
     */
    override fun refresh() {
        refreshJourney()
            .subscribeOnIoSingle()
            .ignoreElement()
            .subscribe({
                Log.d(logTag(), "Refresh with success")
            }, {
                Log.e(logTag(), "Refresh with error", it)
            })
            .addTo(disposables)
    }

    /**
     * On failure the current journey stays as it is.
     */
    override fun loadJourney(journeyId: String) {
        service
            .getJourney(journeyId)
            .subscribeOnIoSingle()
            .subscribe({
                setJourney(it)
                Log.d(logTag(), "New journey with journeyId $journeyId saved in local")
            }, {
                Log.e(logTag(), "Error when trying to get new journey with journeyId $journeyId")
            })
            .addTo(disposables)
    }

    /**
     * Falls back to every OfferingType seller value when there is no journey or its active
     * contexts are null.
     */
    override fun getContextNames(): List<String> =
        journey?.sortedActiveContexts?.map { it.format() } ?: OfferingType.values()
            .map { it.sellerValue }

    override fun getJourney(): Journey? = journey

    /**
     * Public but outside the interface. Null removes the key, so a later construction restores no
     * journey.
     */
    fun setJourney(value: Journey?) {
        journey = value
        journey
            ?.let {
                sharedPreference.putJson("JOURNEY_COMPLETE_KEY", it, Json.dateMoshi)
                stateSubject.onNext(JourneyState.Valid(it))
            }
            ?: run {
                sharedPreference.remove("JOURNEY_COMPLETE_KEY")
                stateSubject.onNext(JourneyState.Empty)
            }
    }

    /**
     * An empty id string from the server means the user owns no journey. Any failure falls back to
     * creating a journey.
     */
    private fun associateOrMergeJourney(journeyId: String?): Single<Journey> =
        (journeyId?.let { Single.just(it) } ?: service.getMyJourney())
        .flatMap { s ->
            val localJourneyId = journey?.id
            val isJourneyIdEmpty = s.isEmpty()
            val isLocalJourneyIdEmpty = localJourneyId.isNullOrEmpty()
            when {
                // Remote "" and local "B": the user has no server journey, so B is handed over to
                // the user.
                isJourneyIdEmpty && !isLocalJourneyIdEmpty -> localJourneyId?.let {
                    // case local journey is not associated to user
                    service.transferOwnership(it)
                } ?: Single.error(IllegalArgumentException("Invalid localJourneyId"))
                !isJourneyIdEmpty && isLocalJourneyIdEmpty -> {
                    // case user has a journey in the cloud but none locally
                    service.getJourney(s)
                }
                // Remote "A" and local "B": the two are merged. An empty local id never reaches
                // this branch, because the case above takes it.
                !isJourneyIdEmpty && s != localJourneyId -> {
                    mergeJourney(localJourneyId, s)
                }
                else -> {
                    // Ids match, or both are empty. A null local id errors here and ends in the
                    // fallback below.
                    localJourneyId?.let { service.getJourney(it) }
                        ?: Single.error(IllegalArgumentException("Invalid localJourneyId"))
                }
            }
        }
        .onErrorResumeNext { t ->
            Log.e(logTag(), "An error occured while we associateOrMerge", t)
            // The context is read when the error arrives, not when the Single was built.
            fetchJourneyForOffering(getJourney()?.currentGroceryContext)
        }

    /**
     * A null context creates an empty journey.
     */
    private fun fetchJourneyForOffering(offeringContext: OfferingContext?): Single<Journey> =
        (offeringContext
            ?.let { service.createJourney(JourneyBody(it)) }
            ?: run {
                service
                    .createEmptyJourney()
            })
            .onErrorResumeNext { t ->
                val throwable = factoryException.mapError(t)
                // A not-found answer also clears the local journey before the mapped error is
                // passed on.
                if (throwable is NotFoundException) setJourney(null)
                Single.error(throwable)
            }

    private fun refreshJourney(): Single<Journey> {
        // Captured at call time, so the branch choice and the fallback context use the journey as
        // it was then.
        val currentLocalJourney = journey
        // Logged in: a blank server id creates a journey, a different id goes through
        // reconciliation, and the same id is fetched again. Logged out: a non-blank local id is
        // fetched again; otherwise a journey is created.
        return (if (authRepository.isLoggedIn()) {
            service
                .getMyJourney()
                .flatMap {
                    when {
                        it.isBlank() -> fetchJourneyForOffering(currentLocalJourney?.currentGroceryContext)
                        // The server id is non-blank here, so reconciliation either fetches it,
                        // when there is no local id, or merges.
                        currentLocalJourney?.id != it -> associateOrMergeJourney(it)
                        else -> service.getJourney(it)
                    }
                }
        } else {
            currentLocalJourney
                ?.id
                ?.takeUnless { it.isBlank() }
                ?.let {
                    service.getJourney(it)
                } ?: fetchJourneyForOffering(currentLocalJourney?.currentGroceryContext)
        }).doOnSuccess { setJourney(it) }
            .onErrorResumeNext { t ->
                Log.e(logTag(), "An error occured while we refresh", t)
                // The doOnSuccess above runs before this handler, so a journey recovered here
                // needs its own doOnSuccess to be stored.
                when (val throwable = factoryException.mapError(t)) {
                    is NotFoundException -> {
                        // Clears the stale journey before creating a replacement. Errors other
                        // than not-found are passed on in mapped form.
                        setJourney(null)
                        fetchJourneyForOffering(journey?.currentGroceryContext)
                            .doOnSuccess { setJourney(it) }
                    }
                    else -> Single.error(throwable)
                }
            }
    }

    /**
     * Errors when there is no local id. If the merge answers not-found, the remote journey is
     * fetched instead.
     */
    private fun mergeJourney(localJourneyId: String?, remoteJourneyId: String): Single<Journey> =
        localJourneyId?.let {
            service.mergeJourney(it, remoteJourneyId)
                .onErrorResumeNext { t ->
                    Log.e(logTag(), "An error occured while we merge", t)
                    when (val throwable = factoryException.mapError(t)) {
                        is NotFoundException -> service.getJourney(remoteJourneyId)
                        else -> Single.error(throwable)
                    }
                }
        } ?: run {
            Single.error(IllegalArgumentException("Invalid localJourneyId"))
        }

    /**
     * Sends the context as the new body of the existing journey; selectOffering stores the result.
     */
    private fun updateJourneyForOffering(
        journeyId: String,
        offeringContext: OfferingContext,
    ): Single<Journey> =
        service.updateJourney(journeyId, JourneyBody(offeringContext))
}
