/*
 * Builds the capture service graph for one Application from ComponentProvider and SolrarenModule
 * lookups. A ScreenTracker, with a listener on storage and action events, feeds the Session2 held
 * in recorder. An EventDispatcher pipeline is built next, then a ScreenMonitoringService that
 * takes both recorder and pipeline. A Dispatcher2 then joins recorder with a screen Recorder. The
 * construction order is fixed because later services take earlier ones as arguments.
 */
package app.capture;

import android.app.Application;
import android.util.DisplayMetrics;

import com.solraren.android.internal.features.initialize.SolrarenModule;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Builds and holds the capture services for an application.
 */
public final class ServiceLocator2 {
    /**
     * This constructor never assigns it.
     */
    public static ServiceLocator2 instance;

    public final EventDispatcher pipeline;
    /**
     * The Session2 handed to sender, screenRecorder and dispatcher.
     */
    public final Session2 recorder;
    public final ScreenMonitoringService sender;
    public final Dispatcher2 dispatcher;

    public ServiceLocator2(Application app) {
        ComponentProvider provider = ComponentProvider.from(app);
        SessionConfig sessionConfig = provider.getSessionConfig();
        PathGenerator pathGenerator = new PathGenerator(app, sessionConfig);
        Settings settings = provider.getSettings();
        // Created empty; this constructor does not fill it before ScreenTracker receives it.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ScreenTracker screenTracker = new ScreenTracker(
            settings,
            app,
            displayMetrics
        );
        Storage storage = provider.getStorage();
        ActionEvents.ActionEventsRepository actionEventsRepository = provider.getActionEventsRepository();
        // The listener is registered before the tracker goes to Session2, so it is in place from
        // the start.
        screenTracker.addListener(new Listener(storage, actionEventsRepository));
        // From here on, each dependency is fetched with a fresh ComponentProvider.from(app) call
        // instead of reusing provider.
        EventsStatusPrefs eventsStatusPrefs = ComponentProvider.from(app).getEventsStatusPrefs();
        EventsRepository<Result2<JSONObject>> jsonEvents = ComponentProvider.from(app).getJsonEvents();
        ActionEvents.ActionEventsRepository sessionActionEvents = ComponentProvider.from(app).getActionEventsRepository();
        EventsRepository<Result2<ConfigModels.AutoTrackingConfig>> featureConfigEvents = ComponentProvider.from(app).getFeatureConfigEvents();
        Logger logger = ComponentProvider.from(app).getLogger();

        // Must exist before sender, screenRecorder and dispatcher, which all take it.
        recorder = new Session2(
                app,
                eventsStatusPrefs,
                jsonEvents,
                sessionActionEvents,
                featureConfigEvents,
                logger,
                screenTracker
        );

        ActionEvents.ActionEventsRepository pipelineActionEvents = ComponentProvider.from(app).getActionEventsRepository();

        Dispatcher pipelineDispatcher = Dispatcher.getInstance();

        Storage pipelineStorage = ComponentProvider.from(app).getStorage();
        CaptureSettings captureSettings = ComponentProvider.from(app).getCaptureSettings();

        SolrarenModule configModule = SolrarenModule.getInstance(app);
        // getClass() serves as a null check: a null from getInstance throws NullPointerException
        // before the static getConfig is read.
        configModule.getClass();
        Config config = SolrarenModule.getConfig();

        SolrarenModule preferencesModule = SolrarenModule.getInstance(app);
        preferencesModule.getClass();
        Preferences.PreferencesStore preferencesStore = SolrarenModule.getPreferencesStore();

        // Built before sender, which receives it as its last argument.
        pipeline = new EventDispatcher(
                pathGenerator,
                pipelineActionEvents,
                pipelineDispatcher,
                pipelineStorage,
                captureSettings,
                config,
                preferencesStore
        );

        Handler2 handler = new Handler2();

        ServiceLocatorImpl serviceLocatorImpl = new ServiceLocatorImpl(handler);

        EventsStatusPrefs senderEventsStatusPrefs = ComponentProvider.from(app).getEventsStatusPrefs();
        ActionEvents.ActionEventsRepository senderActionEvents = ComponentProvider.from(app).getActionEventsRepository();
        UrlList urlList = Manager.getInstance(app).getConfig().getUrlList();
        // Wraps the single UrlList in a fixed one-element list for the sender.
        List<Object> urlLists = Collections.singletonList(urlList);

        Dispatcher senderDispatcher = Dispatcher.getInstance();

        Storage senderStorage = ComponentProvider.from(app).getStorage();
        CaptureSettings senderCaptureSettings = ComponentProvider.from(app).getCaptureSettings();

        sender = new ScreenMonitoringService(
                serviceLocatorImpl,
                recorder,
                senderEventsStatusPrefs,
                senderActionEvents,
                urlLists,
                senderDispatcher,
                senderStorage,
                senderCaptureSettings,
                pipeline
        );

        // Held only in a local; after construction it is reachable only through dispatcher.
        Recorder screenRecorder = new Recorder(
            app,
            ComponentProvider.from(app).getRecordingSettings(),
            ComponentProvider.from(app).getTagSettings(),
            ComponentProvider.from(app).getEventsStatusPrefs(),
            recorder
        );

        Settings dispatcherSettings = ComponentProvider.from(app).getSettings();

        dispatcher = new Dispatcher2(
                recorder,
                screenRecorder,
                dispatcherSettings
        );
    }
}
