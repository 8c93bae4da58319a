/*
 * Implements the monitoring agent on top of capture singletons that are looked up each time a
 * method runs. At construction it registers for preference changes, then relays tracking and
 * raw-configuration key changes to the listeners added through addListener. Network events go
 * either into the session manager's buffer or, through the second method, into a pooled builder
 * sent to the dispatcher's event sink. Crashes are reported through ErrorReporter or written out
 * as a flushed batch. Methods that depend on a singleton do nothing, or return null, when it is
 * missing.
 */
package app.diagnostics

import app.analytics.ScreenViewTracker
import app.capture.ComponentProvider
import app.capture.LogLevel
import app.capture.LogMessage
import app.capture.NetworkEventBuffer
import app.capture.NetworkRequestMetricEvent
import app.capture.NetworkSrEvent
import app.capture.ProtoEventWrapper
import app.capture.SRProtoEvent
import app.capture.ServiceLocator2
import app.capture.SessionManager
import app.capture.StoredBatch
import app.monitoring.model.Crash
import app.monitoring.model.NetworkEventData
import app.monitoring.model.ProjectConfiguration
import app.storage.PreferenceKey
import app.storage.PreferencesStore
import com.solraren.android.internal.features.initialize.SolrarenModule
import errorreport.proto.ErrorReportMapper
import errorreport.proto.ErrorReporter
import monitoring.api.MonitoringAgent

internal class DiagnosticsListener : MonitoringAgent, PreferencesStore.PreferencesListener {
    private var logSink: ScreenViewTracker? = null
    /**
     * This is a plain ArrayList with no locking. Duplicates are kept, so a listener added twice is
     * notified twice.
     */
    private val listeners = ArrayList<MonitoringAgent.Listener>()

    init {
        // Registration happens only when SolrarenModule.d() and g() both return non-null at
        // construction. Otherwise onConfigChanged is never called on this instance.
        if (SolrarenModule.d() != null) {
            val store = SolrarenModule.g()
            if (store != null) {
                store.registerListener(this)
            }
        }
    }

    override fun onConfigChanged(key: String) {
        val itr = listeners.iterator()
        while (itr.hasNext()) {
            val listener = itr.next()

            // Only the raw JSON configuration key and the tracking enable key are forwarded. The
            // test does not depend on the listener, so for a matching key every listener is called
            // in insertion order.
            if (PreferenceKey.RAW_CONFIGURATION_AS_JSON.matches(key) || PreferenceKey.TRACKING_ENABLE.matches(
                    key
                )
            ) {
                listener.onKeyChanged(key)
            }
        }
    }

    override fun getErrorCount(): Int? {
        val sessionTracker = ComponentProvider.instance
            ?.sessionTracker
        return sessionTracker?.sessionNumber
    }

    override fun getErrorTags(): List<String> {
        return ErrorReporter.tags
    }

    override fun addListener(listener: MonitoringAgent.Listener) {
        listeners.add(listener)
    }

    override fun getSessionId(): String? {
        val helper = ComponentProvider.instance?.userIdHelper
        return helper?.currentSessionId()
    }

    override fun setUserId(message: String) {
        // The message is wrapped as an INFO log entry and written through the provider's logger,
        // if there is one.
        val logEntry = LogMessage(LogLevel.INFO, message, false, 0, "", null)
        val store = ComponentProvider.instance
        val logger = store?.logger
        logger?.log(logEntry.format())
    }

    override val config: ScreenViewTracker?
        get() {
            // The tracker is created once and then cached. While none has been created and
            // SolrarenModule.b or g() is null, the getter returns null and tries again on the next
            // access.
            val store = if (SolrarenModule.b != null) SolrarenModule.g() else null
            if (logSink == null && store != null) {
                logSink = ScreenViewTracker(store)
            }
            return logSink
        }

    override fun recordNetworkEvent(networkEvent: NetworkEventData) {
        val sessionManager = SessionManager.instance
        if (sessionManager != null) {
            val event = NetworkSrEvent(networkEvent)
            event.logError()
            val buffer: NetworkEventBuffer = sessionManager.networkBuffer
            buffer.networkEvents.add(event)
        }
    }

    override fun recordNetworkEvent2(networkEvent: NetworkEventData) {
        // Unlike recordNetworkEvent, this path goes through ServiceLocator2 and fills a pooled
        // metric builder instead of buffering a wrapper.
        val dispatcher = ServiceLocator2.instance?.dispatcher
        if (dispatcher != null) {
            val session = dispatcher.session
            // Pooled builder for the network request metric event (type 21).
            val b = session.factories.pool.obtain(21) as NetworkRequestMetricEvent.Builder
            b.url = networkEvent.url
            b.method = networkEvent.method
            b.requestSize = networkEvent.requestSize
            b.responseStatus = networkEvent.responseStatus
            b.duration = networkEvent.duration
            b.statusCode = networkEvent.statusCode
            b.errorMessage = networkEvent.errorMessage
            session.eventSink.accept(b)
        }
    }

    override fun sendCrashData(crashData: ByteArray) {
        ErrorReporter.sendCrash(crashData)
    }

    override fun recordCrashReport(crash: Crash) {
        val sessionManager = SessionManager.instance
        if (sessionManager != null) {
            val crashEvent: SRProtoEvent = ErrorReportMapper.toNativeErrorProto(crash)
            val manager = sessionManager.batchManager
            // Under the batch manager lock, the current events are stored as pending, followed by
            // the crash event and then a timestamped timeline marker. The batch for the current
            // session is then stored and flushed at once, so the crash is written together with
            // the events that came before it.
            synchronized(manager.lock) {
                val pending = manager.currentEvents
                manager.pendingEvents.store(pending)
                manager.pendingEvents.store(java.util.Collections.singletonList(crashEvent))
                val timeline = manager.timeline
                timeline.sink.store(
                    java.util.Collections.singletonList(
                        ProtoEventWrapper(System.currentTimeMillis())
                    )
                )
                val pair = manager.buildBatch(manager.sessionProvider.get())
                val writerHolder = manager.writerHolder
                writerHolder.batchWriterReader.store(StoredBatch(pair.url, pair.payload))
                writerHolder.batchWriterReader.flush()
            }
        }
    }

    override fun recordCrash(crash: Crash) {
        ErrorReporter.recordError(ErrorReportMapper.toErrorProto(crash))
    }

    override val status: ProjectConfiguration
        get() = DiagnosticsReporter.collectDiagnostics()
}
