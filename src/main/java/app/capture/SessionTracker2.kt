/*
 * Runs each event builder taken from the action events repository through a compiled pipeline. The
 * pipeline skips the builder unless tracking is enabled and an AppStartCheck passes, applies a
 * SessionGate, and bumps the persisted screen count for type 4. It then stamps the session and
 * screen numbers onto the builder and builds the Event2. When the pipeline holds a successful
 * event, onEvent turns it into JSON, dispatches it and pushes the JSON into the JSON events
 * repository. The session and screen numbers live on this instance: they are seeded from
 * SessionPrefs and reloaded when the "sid" flag repository reports an active first flag.
 * isNewSession compares a builder's start time with the stored last event time against the
 * configured timeout.
 */
package app.capture

import android.app.Application
import app.logging.CsLog
import app.prefs.PrefsKeyCheck
import com.solraren.android.internal.features.initialize.SolrarenModule
import java.util.Objects
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SessionTracker2(
        application: Application,
        private val sessionRestoreHelper: SessionPrefs,
        private val userIdRestoreHelper: UserIdRestoreHelper,
        actionEventsRepository: ActionEvents.ActionEventsRepository,
        private val projectConfigurationRepository: EventsRepository<Result2<ConfigModels.AutoTrackingConfig>>,
        private val eventsStatusPrefsHelper: EventsStatusPrefs,
        private val jsonEventsRepository: EventsRepository<Result2<JSONObject>>,
        private val trackingState: TrackingStateBase,
        prefsRepositories: LocalFlagStore,
        private val ageraSessionToPreferenceStore: SessionTracker
) : SessionListener {

    /**
     * The pipeline's current value is read in onEvent; this tracker is registered as its listener
     * at the end of the pipeline setup.
     */
    private val compiledRepository: CompiledRepository
    /**
     * Taken from SolrarenModule.g() after a(application) has run; isNewSession dereferences it
     * with !!, so it has to be non-null by the time that runs.
     */
    private var preferencesStore: Preferences.PreferencesStore? = null
    /**
     * Written onto every built event as level; incrementScreenNumber raises it for type 4
     * builders.
     */
    private var screenNumber: Int = 0
    /**
     * Written onto every built event as retries; restoreSessionNumbers can replace it when the sid
     * flag changes.
     */
    private var sessionNumber: Int = 0

    private val logger = CsLog("Session")

    init {
        val sidRepository: CompiledRepository = prefsRepositories.repository("sid")
        SolrarenModule.a(application)
        preferencesStore = SolrarenModule.g()
        // Both counters are loaded before the pipeline is compiled and before any listener is
        // attached, so the first built event already carries the stored values.
        screenNumber = sessionRestoreHelper.getScreenCount()
        sessionNumber = sessionRestoreHelper.getSid()

        // Order matters: the incrementer runs before thenMap builds the event, so a type 4 builder
        // gets the already raised screen number. For example, a stored count of 3 gives level 4 on
        // that screen event. A builder that fails either check is skipped and never reaches the
        // counter or the builder step.
        compiledRepository = RepositoryCompiler.start<Event2.Builder<*>, Result2<Event2.Builder<*>>>(Result2.empty())
                .combineWith(actionEventsRepository)
                .onUpdatesPerLoop()
                .getFrom(actionEventsRepository)
                .orSkip()
                .check(getEventFilter())
                .orSkip()
                .check(createStartCheck())
                .orSkip()
                .map(getSessionGate())
                .map(getIncrementer())
                .thenMap(getEventBuilder())
                .build()

        compiledRepository.addListener(this)

        // The sid listener is attached only after compiledRepository is assigned and the numbers
        // are loaded, so a reload cannot be overwritten by the initial reads above.
        addPrefsListener(sidRepository)
        logger.logFormat("Starting with user id: %s session number: %d", userIdRestoreHelper.getUserId(), sessionNumber)
        // Pushes the current session and user id into the session tracker once at startup;
        // incrementScreenNumber repeats this after each screen change.
        ageraSessionToPreferenceStore.updateSession(sessionRestoreHelper, userIdRestoreHelper)
    }

    private fun addPrefsListener(sidRepository: CompiledRepository) {
        // Fires on every update of the sid repository; restoreSessionNumbers decides from the
        // first flag whether to reload anything.
        sidRepository.addListener { restoreSessionNumbers(this, sidRepository) }
    }

    private fun createStartCheck(): AppStartCheck {
        return AppStartCheck()
    }

    private fun getSessionGate(): SessionGate {
        return SessionGate(this)
    }

    private fun getEventFilter(): Predicate2<Event2.Builder<*>> {
        // The builder itself is ignored; the predicate only reads trackingState.isEnabled at the
        // moment each update passes.
        return Predicate2 { isTrackingEnabled(this, it) }
    }

    private fun getEventBuilder(): Transformer<Event2.Builder<*>, Result2<Event2>> {
        return Transformer { buildEvent(this, it) }
    }

    private fun getIncrementer(): Transformer<Event2.Builder<*>, Event2.Builder<*>> {
        return Transformer { incrementScreenNumber(this, it) }
    }

    override fun onEvent() {
        // A failed or empty pipeline result is dropped without logging.
        if (compiledRepository.get().isSuccess()) {
            val event = compiledRepository.get().get() as Event2
            val eventJsonObject = toJsonObject(event)
            // toJsonObject returns null only for event classes it does not handle, and such events
            // are neither dispatched nor pushed.
            if (eventJsonObject != null) {
                // The event's own dispatch, such as the tap log in UnresponsiveTapEvent, runs
                // before its JSON is pushed.
                event.dispatch()
                logger.debugFormat("Pushing event: [ %s ] through the stream", eventJsonObject)
                jsonEventsRepository.accept(Result2(eventJsonObject, null))
            }
        }
    }

    object EventFilter {
        /**
         * True for every builder type except 2.
         */
        fun isNotResize(it: Event2.Builder<*>) = it.type != 2
    }

    companion object {
        /**
         * The first parameter is the tracker, despite its name; only its trackingState is read.
         */
        private fun isTrackingEnabled(logger: SessionTracker2, builder: Event2.Builder<*>) = logger.trackingState.isEnabled
        private fun buildEvent(tracker: SessionTracker2, builder: Event2.Builder<*>): Result2<Event2> {
            // The session number is stored in retries and the screen number in level.
            // requireNonNull throws if build returns null, so a successful result always holds an
            // event.
            builder.retries = tracker.sessionNumber
            builder.level = tracker.screenNumber
            return Result2(Objects.requireNonNull(builder.build()), null)
        }

        private fun incrementScreenNumber(
                tracker: SessionTracker2,
                input: Event2.Builder<*>
        ): Event2.Builder<*> {
            // Only type 4 builders change the counter; every builder is returned unchanged.
            if (input.type == 4) {
                tracker.logger.debug("incrementScreenNumber")
                // Pre-increment: a count of 3 becomes 4, and 4 is written under "screen_count"
                // before the session tracker is refreshed with it.
                tracker.sessionRestoreHelper.store.putInt(++tracker.screenNumber, "screen_count")
                tracker.ageraSessionToPreferenceStore.updateSession(tracker.sessionRestoreHelper, tracker.userIdRestoreHelper)
            }
            return input
        }

        private fun restoreSessionNumbers(
                tracker: SessionTracker2,
                sidRepository: CompiledRepository
        ) {
            // The value is cast without a check to a list of nullable flags. A reload happens only
            // when the list is non-empty, its first element and that element's flagValue are
            // non-null, and the value is 1. An empty list, a null first flag or a value of 0 keeps
            // the current numbers.
            val prefValue = sidRepository.get() as List<FeatureFlag?>

            if (prefValue.isNotEmpty() && prefValue[0] != null) {
                val status = prefValue[0]!!.flagValue
                if (status != null && status.value == 1) {
                    // Both numbers are reread from SessionPrefs instead of being reset, so the
                    // values persisted by incrementScreenNumber survive the reload.
                    tracker.sessionNumber = tracker.sessionRestoreHelper.getSid()
                    tracker.screenNumber = tracker.sessionRestoreHelper.getScreenCount()
                    tracker.logger.logFormat("Starting session number: %d", tracker.sessionNumber)
                }
            }
        }

        @JvmStatic
        fun isNewSession(logger: SessionTracker2, input: Event2.Builder<*>): Boolean {
            val store = logger.eventsStatusPrefsHelper.store
            // If PrefsKeyCheck skips this key, the last time counts as 0, which forces the false
            // result below.
            val lastEventTime = if (PrefsKeyCheck.isSkipped("last_event_timestamp")) {
                0L
            } else {
                store.prefs.getLong(SharedPrefsStore.storageKey("last_event_timestamp"), 0L)
            }
            // The stored last event time is replaced by this builder's start time before any
            // check, so each call updates it even when it returns false.
            logger.eventsStatusPrefsHelper.store.lastEventTime = input.startTime
            val autotrackingConfig = logger.projectConfigurationRepository.get()
            // With no earlier timestamp, as on the first event, or with no tracking config yet,
            // nothing counts as a new session.
            if (lastEventTime == 0L || autotrackingConfig === Result2.ABSENT) {
                return false
            }
            // Only types 0 and 1 qualify, and the gap must reach the configured timeout, or 0 when
            // the developer flag is set. For example, a last time of 1000, a start of 31000 and a
            // timeout of 30000 give a gap of 30000, which is at least 30000, so the result is
            // true.
            return (input.type == 1 || input.type == 0)
                    && input.startTime - lastEventTime >= (if (logger.preferencesStore!!.getBoolean(Preferences.EventKey.DEVELOPER_SESSION_TIMEOUT_TO_0, false)) 0 else autotrackingConfig.get().timeout)
        }

        @Suppress("REDUNDANT_ELSE_IN_WHEN")
        fun toJsonObject(it: Event2): JSONObject? {
            val logger = EventJsonProxy.logger
            var json: JSONObject? = null
            when (it) {
                is ScreenViewEvent -> {
                    json = EventJsonProxy.baseJson(it)
                    try {
                        json.put("sl", it.screenLoad)
                        if (it.customVars != null && it.customVars.isNotEmpty()) {
                            json.put("cv", CustomVar.encode(it.customVars))
                        }
                    } catch (e: JSONException) {
                        logger.warnFormatWithThrowable(e, "[ScreenViewEvent] Error in json proxy : %s", e.message)
                    }
                }
                is ResizeEvent -> {
                    json = EventJsonProxy.baseJson(it)
                    try {
                        json.put("dx", it.dx)
                        json.put("dy", it.dy)
                        json.put("du", it.du)
                        EventJsonProxy.attachPath(it)
                    } catch (e: JSONException) {
                        logger.warnFormatWithThrowable(e, "[ResizeEvent] Error in json proxy : %s", e.message)
                    }
                }
                is UnresponsiveTapEvent -> {
                    json = EventJsonProxy.baseJson(it)
                    try {
                        json.put("tvp", it.path)
                        // With org.json, put with a null value removes the key, so "tvt" and
                        // "tvac" end up absent rather than holding JSON null.
                        json.put("tvt", null)
                        json.put("tvac", null)
                        json.put("ur", it.unresponsive)
                        EventJsonProxy.attachPath(it)
                    } catch (e: JSONException) {
                        logger.warnFormatWithThrowable(e, "[TapEvent] Error in json proxy : %s", e.message)
                    }
                }
                is LongPressLogger -> {
                    json = EventJsonProxy.baseJson(it)
                    try {
                        // Long presses use viewPath where the other view events use path.
                        json.put("tvp", it.viewPath)
                        json.put("tvt", null)
                        json.put("tvac", null)
                        EventJsonProxy.attachPath(it)
                    } catch (e: JSONException) {
                        logger.warnFormatWithThrowable(e, "[LongPressEvent] Error in json proxy : %s", e.message)
                    }
                }
                is SwipeEvent -> {
                    json = EventJsonProxy.baseJson(it)
                    try {
                        json.put("tvp", it.path)
                        json.put("tvt", null)
                        json.put("tvac", null)
                        // Swipe and flick events share the same keys: "fd" holds the direction,
                        // and "tvd" and "tvv" hold the start and end offsets.
                        json.put("fd", it.direction)
                        json.put("tvd", it.startOffset)
                        json.put("tvv", it.endOffset)
                        EventJsonProxy.attachPath(it)
                    } catch (e: JSONException) {
                        logger.warnFormatWithThrowable(e, "[DragEvent] Error in json proxy : %s", e.message)
                    }
                }
                is FlickEvent -> {
                    json = EventJsonProxy.baseJson(it)
                    try {
                        json.put("tvp", it.path)
                        json.put("tvt", null)
                        json.put("tvac", null)
                        json.put("fd", it.direction)
                        json.put("tvd", it.startOffset)
                        json.put("tvv", it.endOffset)
                        EventJsonProxy.attachPath(it)
                    } catch (e: JSONException) {
                        logger.warnFormatWithThrowable(e, "[FlickEvent] Error in json proxy : %s", e.message)
                    }
                }
                is CrashEvent -> {
                    json = EventJsonProxy.baseJson(it)
                    try {
                        json.put("m", it.message)
                        json.put("co", it.component)
                        json.put("cf", it.fileName)
                    } catch (e: JSONException) {
                        logger.warnFormatWithThrowable(e, "[CrashEvent] Error in json proxy : %s", e.message)
                    }
                }
                is GenericEvent -> {
                    json = EventJsonProxy.baseJson(it)
                }
                is MiscEvent -> {
                    json = EventJsonProxy.baseJson(it)
                }
                is HideEvent -> {
                    json = EventJsonProxy.baseJson(it)
                }
                is TransitionEvent -> {
                    json = EventJsonProxy.baseJson(it)
                    try {
                        json.put("tr", it.transition)
                    } catch (e: JSONException) {
                        logger.warnFormatWithThrowable(e, "[DragEvent] Error in json proxy : %s", e.message)
                    }
                }
                is NetworkRequestMetricEvent -> {
                    json = EventJsonProxy.baseJson(it)
                    try {
                        // The request metrics go into a nested object under "nrm" instead of at
                        // the top level.
                        val nrmJson = JSONObject()
                        nrmJson.put("hm", it.httpMethod)
                        nrmJson.put("u", it.url)
                        nrmJson.put("sc", it.statusCode)
                        nrmJson.put("rst", it.requestStart)
                        nrmJson.put("rpt", it.responseTime)
                        nrmJson.put("src", it.source)

                        var array: JSONArray? = null
                        val extraInfos = it.chunks
                        if (extraInfos != null) {
                            array = JSONArray()
                            for (info in extraInfos) {
                                array.put(info)
                            }
                        }
                        // putOpt does nothing for a null value, so "mbc" is left out when chunks
                        // is null, and the "prba" call never adds a key.
                        nrmJson.putOpt("mbc", array)
                        nrmJson.putOpt("prba", null)

                        json.putOpt("nrm", nrmJson)
                    } catch (e: JSONException) {
                        logger.warnFormatWithThrowable(e, "[NetworkRequestMetricEvent] Error in json proxy : %s", e.message)
                    }
                }
                is UserIdentifierEvent -> {
                    json = EventJsonProxy.baseJson(it)
                    try {
                        // putOpt leaves "chi" out entirely when the identifier is null.
                        json.putOpt("chi", it.identifier)
                    } catch (e: JSONException) {
                        logger.warnFormatWithThrowable(e, "[UserIdentifierEvent] Error in json proxy : %s", e.message)
                    }
                }
                is DynamicStringVarEvent -> {
                    json = EventJsonProxy.baseJson(it)
                    try {
                        json.put("k", it.key)
                        json.put("v", it.value)
                    } catch (e: JSONException) {
                        logger.warnFormatWithThrowable(e, "[DynamicStringVarEvent] Error in json proxy : %s", e.message)
                    }
                }
                is DynamicVariable -> {
                    // Uses the same "k" and "v" keys as DynamicStringVarEvent.
                    json = EventJsonProxy.baseJson(it)
                    try {
                        json.put("k", it.key)
                        json.put("v", it.value)
                    } catch (e: JSONException) {
                        logger.warnFormatWithThrowable(e, "[DynamicStringVarEvent] Error in json proxy : %s", e.message)
                    }
                }
                is ContentEvent -> {
                    json = EventJsonProxy.baseJson(it)
                }
                is CustomErrorEvent -> {
                    json = EventJsonProxy.baseJson(it)
                    try {
                        // The error goes under "cur", and its attributes map is copied entry by
                        // entry into its own nested object.
                        val errorJson = JSONObject()
                        errorJson.put("rt", it.reportType)
                        errorJson.put("message", it.message)
                        errorJson.put("src", it.source)
                        val attributesJson = JSONObject()
                        for ((k, v) in it.attributes) {
                            attributesJson.put(k, v)
                        }
                        errorJson.putOpt("attributes", attributesJson)
                        json.putOpt("cur", errorJson)
                    } catch (e: JSONException) {
                        logger.warnFormatWithThrowable(e, "[Custom Error] Error in json proxy : %s", e.message)
                    }
                }
                is JavascriptErrorEvent -> {
                    json = EventJsonProxy.baseJson(it)
                    try {
                        // Script error details are nested under "jsr", with the message under "m"
                        // rather than "message".
                        val errorJson = JSONObject()
                        errorJson.put("filename", it.filename)
                        errorJson.put("pageurl", it.pageUrl)
                        errorJson.put("lineno", it.lineNo)
                        errorJson.put("colno", it.colNo)
                        errorJson.put("src", it.source)
                        errorJson.put("rt", it.reportType)
                        errorJson.put("m", it.message)

                        json.putOpt("jsr", errorJson)
                    } catch (e: JSONException) {
                        logger.warnFormatWithThrowable(e, "[Javascript Error] Error in json proxy : %s", e.message)
                    }
                }
                is ScrollEvent -> {
                    json = EventJsonProxy.baseJson(it)
                    try {
                        // Uses the same "dx", "dy" and "du" keys as ResizeEvent.
                        json.put("dx", it.dx)
                        json.put("dy", it.dy)
                        json.put("du", it.du)
                        EventJsonProxy.attachPath(it)
                    } catch (e: JSONException) {
                        logger.warnFormatWithThrowable(e, "[ScrollEvent] Error in json proxy : %s", e.message)
                    }
                }
                else -> {
                    // json stays null here, and onEvent uses that null to skip the event.
                    logger.errorFormat("!!Wrong event type sent! returning null.")
                }
            }
            return json
        }

    }
}
