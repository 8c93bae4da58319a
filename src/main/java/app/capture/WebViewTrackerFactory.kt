/*
 * Builds WebView listeners and event processors that share one lazily created ScreenViewTracker
 * and a ScreenViewCounter wrapping it. Each create call returns null when its locators have no
 * instance. Otherwise it resolves the counter first, then the tracker, creating both from
 * SolrarenModule.g() if they are absent. The counter goes in as the event processor and the
 * tracker as the path updater.
 */
package app.capture

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import com.solraren.android.internal.features.initialize.SolrarenModule
import monitoring.api.EventSink
import app.capture.Logger
import tracking.ScreenViewTracker

internal class WebViewTrackerFactory : WebViewTrackerProvider {

    // Created on first use and shared by every listener and processor built by this factory.
    private var dataSource: ScreenViewTracker? = null
    /**
     * Wraps dataSource; once set, every later create call reuses it.
     */
    private var eventProcessor: ScreenViewCounter? = null

    internal val snapshotHelper by lazy { SnapshotHelper() }

    override fun createListener(): WebViewListener? =
        ComponentProvider.getInstance()?.run {
            // Creates the tracker if needed, then caches a ScreenViewCounter wrapping it. Throws
            // NullPointerException when nothing is cached and SolrarenModule.b is null or g()
            // returns null.
            val cachedEventProcessor = (eventProcessor ?: run {
                // Reached only while no counter exists; a tracker created here is also what the
                // next lookup returns.
                if (dataSource == null && SolrarenModule.b != null) SolrarenModule.g()?.let { dataSource = ScreenViewTracker(it) }
                dataSource
            }?.let { source -> ScreenViewCounter(source).also { eventProcessor = it } })!!

            // Yields the same tracker the counter wraps, so listener and counter share one
            // instance.
            val cachedDataSource = (dataSource ?: run {
                if (SolrarenModule.b != null) SolrarenModule.g()?.let { dataSource = ScreenViewTracker(it) }
                dataSource
            })!!

            // The sink and session manager are passed as lambdas, so each is looked up when
            // invoked rather than now.
            WebViewListener(
                eventsBuildersFactory,
                getEventSink = { EventSinkProvider.items.filterIsInstance<EventSink>().firstOrNull() },
                getSessionManager = { SessionManager.getInstance() },
                webViewEventProcessor = cachedEventProcessor,
                pathUpdater = cachedDataSource
            )
        }

    /**
     * Returns null unless both ComponentProvider and ServiceLocator2 have instances; the latter
     * supplies the screen-changed callback.
     */
    override fun createWebViewProcessor(webView: WebView, activity: Activity): WebViewEventProcessor? =
        ComponentProvider.getInstance()?.let { componentProvider ->
            ServiceLocator2.getInstance()?.let { serviceLocator ->

                val cachedEventProcessor = (eventProcessor ?: run {
                    if (dataSource == null && SolrarenModule.b != null) SolrarenModule.g()?.let { dataSource = ScreenViewTracker(it) }
                    dataSource
                }?.let { source -> ScreenViewCounter(source).also { eventProcessor = it } })!!

                val cachedDataSource = (dataSource ?: run {
                    if (SolrarenModule.b != null) SolrarenModule.g()?.let { dataSource = ScreenViewTracker(it) }
                    dataSource
                })!!

                // Every processor built here shares the lazily created snapshotHelper and gets a
                // Handler on the main looper.
                WebViewEventProcessor(
                    activity,
                    Handler(Looper.getMainLooper()),
                    webView,
                    serviceLocator.screenViewHandler.screenChangedCallback,
                    snapshotHelper,
                    componentProvider.eventsBuildersReservoir,
                    componentProvider.eventsBuildersFactory,
                    webViewEventProcessor = cachedEventProcessor,
                    pathUpdater = cachedDataSource,
                    logger = Logger("WebViewAnalyticsEventProcessor")
                )
            }
        }
}
