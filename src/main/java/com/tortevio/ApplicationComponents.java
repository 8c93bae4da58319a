package com.tortevio;

import android.app.Application;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import app.analytics.AnalyticsProvider;
import app.analytics2.AnalyticsManager;
import app.auth2.AuthRepository;
import app.cart.CartRepository;
import app.config.ConfigModule;
import app.consent.onetrust.ConsentRepository;
import app.consent.onetrust.OneTrustConsentRepository;
import app.di3.AuthModule;
import app.di6.RepositoryFactory;
import app.cart.bff.BffCartService;
import app.di5.CartModule;
import app.environment.EnvironmentModule;
import app.environment2.EnvironmentRepository;
import app.error.ErrorMapper;
import app.ids.misc.XuaDeviceRepository;
import app.inappupdate.UpdateController;
import app.lastevent.LastEventManager;
import app.loyalty.LoyaltyService;
import app.loyalty.api.LoyaltyCardApi;
import app.loyalty.api.PasskitApi;
import app.loyalty.api.VoucherApi;
import app.network.interceptors.AppCheckAuthenticator;
import app.network.interceptors.ConsentHeaderInterceptor;
import app.network.interceptors.GraviteeInterceptorFactory;
import app.network.interceptors.RequestLoggingInterceptor;
import app.network.interceptors.UserAgentInterceptor;
import app.search.SearchApi;
import app.network5.SearchModule;
import app.provider2.ProviderModule;
import app.push.AirshipPushHandler;
import app.remoteconfig.RemoteConfig;
import app.route2.AppRouter;
import app.session.SessionTracker;
import app.session2.SessionModule;
import app.storage2.KeyValueStore;
import app.storage2.SharedPreferencesStore;
import app.tracking.TrackingApi;
import auth.AuthService;
import com.tortevio.android.analytics.model.AnalyticsDimensionsAdapter;
import com.tortevio.android.loyalty.di.LoyaltyRepositoryModule;
import com.tortevio.browsertabs.BrowserTabs;
import com.tortevio.core.BaseActivityInjector;
import com.tortevio.core.json.Json;
import com.tortevio.core.viewmodel.BottomBarViewModel;
import com.tortevio.core.viewmodel.ToolbarViewModel;
import com.tortevio.environment.model.Environment;
import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import app.deeplink.DeeplinkApi;
import deeplink.DeeplinkResolver;
import javax.inject.Singleton;
import journey.JourneyRepository;
import journey.JourneyRepositoryImpl;
import loyalty.api.LoyaltyPreferencesApi;
import okhttp3.OkHttpClient;
import rating.RatingPreferences;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import routing.CoreRouter;
import search.SearchRepository;
import store.http.DynamicUrlService;
import store.location.StoreProvider;
import tracker.AnalyticsTracker;

/**
 * The component tree of the application, in the shape Hilt gives it: singleton, activity-retained, activity,
 * fragment and view-model components. Dagger generates DaggerApplicationComponents_SingletonC from it.
 * A screen joins by adding its injector interface to its component's list, and its view model to
 * ViewModelBindings and ViewModelKeys.
 */
public final class ApplicationComponents {
  private ApplicationComponents() {
  }

  @Singleton
  @Component(modules = {ApplicationContextModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      ActivityRetainedCBuilderModule.class, AppBindings.class, AppProviders.class})
  public abstract static class SingletonC implements ApplicationInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent, GeneratedComponent {
  }

  @ActivityRetainedScoped
  @Subcomponent(modules = {HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class, ActivityCBuilderModule.class, ViewModelCBuilderModule.class})
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @ActivityScoped
  @Subcomponent(modules = {HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      ViewModelKeys.class, FragmentCBuilderModule.class})
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent,
      BaseActivityInjector, LaunchActivityInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @FragmentScoped
  @Subcomponent
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @ViewModelScoped
  @Subcomponent(modules = {HiltWrapper_HiltViewModelFactory_ViewModelModule.class, ViewModelBindings.class})
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /** The unqualified context the classes take, and the interfaces bound to their one implementation. */
  @Module
  interface AppBindings {
    @Binds
    Context context(Application application);

    @Binds @Singleton
    KeyValueStore keyValueStore(SharedPreferencesStore store);

    @Binds @Singleton
    ConsentRepository consentRepository(OneTrustConsentRepository repository);

    @Binds
    CoreRouter coreRouter(AppRouter router);
  }

  /**
   * What the module objects make: javac runs Dagger after kotlinc, so their functions are called from here,
   * one provider each, rather than annotated in place.
   */
  @Module
  static final class AppProviders {
    private static final EnvironmentModule ENVIRONMENT = new EnvironmentModule();
    private static final app.di2.NetworkModule NETWORK = new app.di2.NetworkModule();
    private static final AuthModule AUTH = new AuthModule();

    @Provides @Singleton
    static EnvironmentRepository environmentRepository(Context context, KeyValueStore persistenceRepository) {
      return ENVIRONMENT.createEnvironmentManager(context, persistenceRepository);
    }

    @Provides
    static Environment environment(EnvironmentRepository envManager) {
      return ENVIRONMENT.getEnvironment(envManager);
    }

    @Provides @Singleton
    static RemoteConfig remoteConfig(EnvironmentRepository environmentRepository) {
      return RepositoryFactory.INSTANCE.createRepository(environmentRepository);
    }

    @Provides
    static UpdateController updateController(RemoteConfig configManager, KeyValueStore sharedPreferences) {
      return ConfigModule.INSTANCE.createRepository(configManager, sharedPreferences);
    }

    @Provides @Singleton
    static LastEventManager lastEventManager() {
      return NETWORK.provideLastEventManager();
    }

    @Provides
    static RequestLoggingInterceptor requestLoggingInterceptor(LastEventManager lastEventManager) {
      return NETWORK.provideLastEventInterceptor(lastEventManager);
    }

    @Provides
    static UserAgentInterceptor userAgentInterceptor(Context context, EnvironmentRepository environmentRepository) {
      return NETWORK.provideUserAgentInterceptor(context, environmentRepository);
    }

    @Provides
    static ConsentHeaderInterceptor consentHeaderInterceptor(ConsentRepository consentRepository) {
      return NETWORK.provideAppHeaderInterceptor(consentRepository);
    }

    @Provides
    static AppCheckAuthenticator appCheckAuthenticator(EnvironmentRepository environmentRepository) {
      return NETWORK.provideAppCheckAuthenticatorDecorator(environmentRepository);
    }

    @Provides
    static GraviteeInterceptorFactory graviteeInterceptorFactory(EnvironmentRepository environmentRepository) {
      return NETWORK.provideEnvironmentInterceptor(environmentRepository);
    }

    @Provides @Singleton
    static OkHttpClient okHttpClient(RequestLoggingInterceptor lastEventInterceptor, UserAgentInterceptor userAgentInterceptor,
        ConsentHeaderInterceptor appHeaderInterceptor, AppCheckAuthenticator appCheckAuthenticatorDecorator) {
      return NETWORK.provideOkHttpClient(lastEventInterceptor, userAgentInterceptor, appHeaderInterceptor,
          appCheckAuthenticatorDecorator);
    }

    /** Unscoped: each service sets its own base URL and converter on the builder it gets. */
    @Provides
    static Retrofit.Builder retrofitBuilder(OkHttpClient okHttpClient) {
      return NETWORK.provideRetrofitBuilder(okHttpClient);
    }

    @Provides
    static AuthService authService(Environment env, OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      return AUTH.provideAuthService(env, okHttpClient, retrofitBuilder);
    }

    @Provides @Singleton
    static AuthRepository authRepository(Context context, Environment environment, KeyValueStore sharedPreferences,
        XuaDeviceRepository xuaDeviceRepository, AuthService authService) {
      return AUTH.provideAuthRepository(context, environment, sharedPreferences, xuaDeviceRepository, authService);
    }

    @Provides
    static BrowserTabs browserTabs(AuthRepository authRepository) {
      return AUTH.provideBrowserTabsSession(authRepository);
    }

    @Provides
    static DynamicUrlService dynamicUrlService(Environment env, OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      return SessionModule.INSTANCE.provideSessionService(env, okHttpClient, retrofitBuilder);
    }

    @Provides
    static RatingPreferences ratingPreferences(KeyValueStore sharedPreferences) {
      return SessionModule.INSTANCE.provideSessionRepositoryDataStore(sharedPreferences);
    }

    @Provides @Singleton
    static SessionTracker sessionTracker(DynamicUrlService sessionService, RemoteConfig remoteConfigManager,
        RatingPreferences sessionRepositoryDataStore, KeyValueStore sharedPreferences) {
      return SessionModule.INSTANCE.provideSessionTracker(sessionService, remoteConfigManager, sessionRepositoryDataStore,
          sharedPreferences);
    }

    @Provides
    static DeeplinkApi deeplinkApi(GraviteeInterceptorFactory bffInterceptorFactory, EnvironmentRepository environmentRepository,
        OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      return network.NetworkModule.INSTANCE.provideDeeplinkService(bffInterceptorFactory, environmentRepository, okHttpClient,
          retrofitBuilder);
    }

    @Provides @Singleton
    static DeeplinkResolver deeplinkResolver(RemoteConfig configManager, DeeplinkApi deeplinkService) {
      return network.NetworkModule.INSTANCE.provideDeeplinkRepository(configManager, deeplinkService);
    }

    @Provides
    static BffCartService bffCartService(GraviteeInterceptorFactory bffInterceptorFactory,
        EnvironmentRepository environmentRepository, OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      return CartModule.INSTANCE.provideBffCartService(bffInterceptorFactory, environmentRepository, okHttpClient,
          retrofitBuilder);
    }

    @Provides @Singleton
    static CartRepository cartRepository(BffCartService bffCartService, JourneyRepository journeyRepository,
        AuthRepository authRepository, ConsentRepository consentRepository, KeyValueStore sharedPreferences) {
      return CartModule.INSTANCE.provideCartRepository(bffCartService, journeyRepository, authRepository, consentRepository,
          sharedPreferences);
    }

    @Provides
    static SearchApi searchApi(Environment env, OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      return SearchModule.INSTANCE.provideSearchService(env, okHttpClient, retrofitBuilder);
    }

    @Provides @Singleton
    static SearchRepository searchRepository(SearchApi service, KeyValueStore sharedPreferences) {
      return SearchModule.INSTANCE.provideRepository(service, sharedPreferences);
    }

    @Provides
    static api.JourneyApi journeyStoreApi(Environment env, OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      return store.di.NetworkModule.INSTANCE.provideJourneyStoreService(env, okHttpClient, retrofitBuilder);
    }

    @Provides
    static api.StoreListApi storeListApi(Environment env, OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      return store.di.NetworkModule.INSTANCE.providePlaceService(env, okHttpClient, retrofitBuilder);
    }

    @Provides
    static api.StoreApi storeApi(Environment env, OkHttpClient okHttpClient, GraviteeInterceptorFactory bffInterceptorFactory,
        EnvironmentRepository environmentRepository, Retrofit.Builder retrofitBuilder) {
      return store.di.NetworkModule.INSTANCE.provideStoreServices(env, okHttpClient, bffInterceptorFactory,
          environmentRepository, retrofitBuilder);
    }

    @Provides @Singleton
    static StoreProvider storeProvider(api.JourneyApi journeyStoreService, api.StoreListApi placeService,
        KeyValueStore persistenceRepository, api.StoreApi storeServices, RemoteConfig configManager) {
      return store.di.NetworkModule.INSTANCE.provideStoreRepository(journeyStoreService, placeService, persistenceRepository,
          storeServices, configManager);
    }

    @Provides
    static journey.api.JourneyApi journeyApi(Environment env, OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      return retrofitBuilder.client(okHttpClient).baseUrl(env.getUrls().getOldBase())
          .addConverterFactory(MoshiConverterFactory.create(Json.INSTANCE.getDateMoshi())).build()
          .create(journey.api.JourneyApi.class);
    }

    @Provides @Singleton
    static JourneyRepository journeyRepository(journey.api.JourneyApi service, AuthRepository authRepository,
        KeyValueStore sharedPreference) {
      return new JourneyRepositoryImpl(service, authRepository, sharedPreference, new ErrorMapper());
    }

    @Provides
    static LoyaltyCardApi loyaltyCardApi(Environment environment, OkHttpClient okHttpClient, Retrofit.Builder builder) {
      return LoyaltyRepositoryModule.INSTANCE.provideLoyaltyService(environment, okHttpClient, builder);
    }

    @Provides
    static LoyaltyPreferencesApi loyaltyPreferencesApi(Environment environment, OkHttpClient okHttpClient,
        Retrofit.Builder builder) {
      return LoyaltyRepositoryModule.INSTANCE.provideBffLoyaltyService(environment, okHttpClient, builder);
    }

    @Provides
    static VoucherApi voucherApi(Environment environment, OkHttpClient okHttpClient, Retrofit.Builder builder) {
      return LoyaltyRepositoryModule.INSTANCE.provideVoucherService(environment, okHttpClient, builder);
    }

    @Provides
    static PasskitApi passkitApi(EnvironmentRepository environmentRepository,
        GraviteeInterceptorFactory graviteeInterceptorFactory, OkHttpClient okHttpClient, Retrofit.Builder builder) {
      return LoyaltyRepositoryModule.INSTANCE.provideWalletService(environmentRepository, graviteeInterceptorFactory,
          okHttpClient, builder);
    }

    @Provides @Singleton
    static LoyaltyService loyaltyService(Context context, AuthRepository authRepository, LoyaltyCardApi loyaltyService,
        LoyaltyPreferencesApi environmentService, PasskitApi walletService, VoucherApi remoteSource) {
      return LoyaltyRepositoryModule.INSTANCE.provideLoyaltyRepository(context, authRepository, loyaltyService,
          environmentService, walletService, remoteSource);
    }

    @Provides
    static TrackingApi trackingApi(EnvironmentRepository environmentManager, Retrofit.Builder retrofitBuilder) {
      return AnalyticsProvider.INSTANCE.createApiTrackingService(environmentManager, retrofitBuilder);
    }

    @Provides @Singleton
    static AnalyticsTracker analyticsTracker(AnalyticsDimensionsAdapter analyticsDimensionsAdapter,
        TrackingApi apiTrackingService, ConsentRepository consentRepository, LastEventManager lastEventManager) {
      return AnalyticsProvider.INSTANCE.createAnalyticsTrack(analyticsDimensionsAdapter, apiTrackingService,
          consentRepository, lastEventManager);
    }

    @Provides @Singleton
    static AirshipPushHandler airshipPushHandler(AnalyticsManager analyticsManager, DeeplinkResolver deeplinkRepository,
        AuthRepository authRepository, StoreProvider storeRepository, JourneyRepository journeyRepository,
        LoyaltyService loyaltyRepository) {
      return ProviderModule.INSTANCE.provideDependencies(analyticsManager, deeplinkRepository, authRepository,
          storeRepository, journeyRepository, loyaltyRepository);
    }
  }

  /** The @HiltViewModel classes, by class: what HiltViewModelFactory creates in the view-model component. */
  @Module
  interface ViewModelBindings {
    @Binds @IntoMap @LazyClassKey(LaunchViewModel.class) @HiltViewModelMap
    ViewModel launchViewModel(LaunchViewModel viewModel);

    @Binds @IntoMap @LazyClassKey(BottomBarViewModel.class) @HiltViewModelMap
    ViewModel bottomBarViewModel(BottomBarViewModel viewModel);

    @Binds @IntoMap @LazyClassKey(ToolbarViewModel.class) @HiltViewModelMap
    ViewModel toolbarViewModel(ToolbarViewModel viewModel);
  }

  /** The key set by which DefaultViewModelFactories tells the @HiltViewModel classes from the others. */
  @Module
  static final class ViewModelKeys {
    @Provides @IntoMap @LazyClassKey(LaunchViewModel.class) @HiltViewModelMap.KeySet
    static Boolean launchViewModel() {
      return true;
    }

    @Provides @IntoMap @LazyClassKey(BottomBarViewModel.class) @HiltViewModelMap.KeySet
    static Boolean bottomBarViewModel() {
      return true;
    }

    @Provides @IntoMap @LazyClassKey(ToolbarViewModel.class) @HiltViewModelMap.KeySet
    static Boolean toolbarViewModel() {
      return true;
    }
  }
}
