/*
 * Wires the app's object graph for Dagger: the singleton component takes its bindings from
 * AppBindings and AppProviders, and each narrower component reaches the wider ones' bindings as a
 * subcomponent. Network access is built in layers: the unauthenticated client feeds the
 * authenticated one, that feeds the shared Retrofit.Builder, and API providers hand client and
 * builder to their module's factory or set a base URL and converter themselves before repositories
 * wrap the APIs. Providers marked @Singleton run once per singleton component and are shared;
 * unmarked ones run again for each injection. A view model is created through Hilt only when its
 * class is in both ViewModelBindings and ViewModelKeys.
 */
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
import javax.inject.Named;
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
  /**
   * Never instantiated; the class only groups the components and modules.
   */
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

  /**
   * Child of the singleton component. It installs the builder modules of both ActivityC and
   * ViewModelC, so view models are siblings of activities: a view model can use singleton and
   * retained bindings, but none bound in ActivityC, such as the ViewModelKeys set.
   */
  @ActivityRetainedScoped
  @Subcomponent(modules = {HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class, ActivityCBuilderModule.class, ViewModelCBuilderModule.class})
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Aliased to Hilt's ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule; that
    // alias is what the singleton component's builder entry point hands out.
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
      BaseActivityInjector, LaunchActivityInjector,
      com.tortevio.filter.products.FilterActivityComponent,
      com.tortevio.catalog.CatalogActivityInjector,
      com.tortevio.catalog.zoom.CatalogZoomPageActivityInjector,
      com.tortevio.defiwaaoh.DefiBeltalixComponent,
      com.tortevio.loyalty.LoyaltyScanCardComponent,
      com.tortevio.loyalty.create.CreateLoyaltyCardHostInjector,
      com.tortevio.loyalty.link.LinkLoyaltyCardHostInjector,
      com.tortevio.scan2go.S2GActivityComponent,
      com.tortevio.scanprice.ui.ScanPriceActivityComponent,
      com.tortevio.storelocator.ActivityInjector,
      com.tortevio.android.inappupdate.InAppUpdateActivityInjector,
      com.tortevio.voucher.VoucherActivityInjector,
      com.tortevio.order.online.OrderOnlineActivityComponent,
      com.tortevio.order.instore.OrderInStoreInjector,
      com.tortevio.android.memo.detail.MemoDetailActivityInjector,
      com.tortevio.android.memo.list.MemoListActivityComponent,
      com.tortevio.identifyatlandmark.IdentifyAtLandmarkComponent,
      com.tortevio.android.gallery.PhotoGalleryActivityInjector,
      com.tortevio.authentication.activity.SignInActivityComponent,
      com.tortevio.authentication.activity.SignOutActivityComponent,
      com.tortevio.catalog.zoom.CatalogZoomProductActivityInjector,
      com.tortevio.message.history.MessageHistoryActivityComponent {
    // Bound to Hilt's ActivityComponentBuilder in ActivityCBuilderModule, which ActivityRetainedC
    // installs.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @FragmentScoped
  @Subcomponent
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent,
      com.tortevio.product.variant.ui.VariantSizeDialogInjector,
      com.tortevio.online.selector.PririVanFragmentInjector,
      app.product.action.ProductOfferComponent,
      app.plp.hilt.PlpFragmentInjector,
      com.tortevio.sort.SortDialogFragmentInjector,
      app.popup2.PopupFullDialogFragmentInjector,
      app.popup2.PopupMarginDialogFragmentInjector,
      app.home.HomePageFragmentComponent,
      com.tortevio.storemode.detail.DetailStoreFragment_GeneratedInjector,
      app.storelocator.inject.LocateListFragmentInjector,
      app.storelocator.inject.AddressFragmentInjector,
      app.livedata2.LocateMapFragmentInjector,
      app.beltalix.ui.DetailChallengeFragmentComponent,
      app.account.di.AccountFragmentInjector,
      com.tortevio.webview.fragment.WebviewFragmentInjector,
      session.hilt.SessionDialogComponent,
      rating.hilt.RatingDialogComponent,
      ui.livedata.ReserveSlotFragmentInjector,
      ui.product.ProductSubstitutionFragmentInjector,
      ui.product.ProductSuggestFragmentInjector,
      favorite.hilt.FragmentInjector,
      app.memo.wishlist.ViewModelInjector,
      app.zendevan.AddProductZendevanFragmentInjector,
      app.observer.live.CancelModifyOrderDetailBottomSheetDialogInjector,
      app.observer.live.CancelOrderDetailBottomSheetDialogInjector,
      app.hours.ui.OpeningHoursInjector,
      com.tortevio.loyalty.detail.DetailLoyaltyCardFragmentInjector,
      com.tortevio.loyalty.ask.AskLoyaltyCardFragmentInjector,
      com.tortevio.online.pdp.PDPFragmentInjector,
      com.tortevio.online.banners.BannersFragmentInjector,
      com.tortevio.coupon.CouponProductDialogFragmentInjector,
      com.tortevio.online.wishlist.list.WishlistFragmentInjector,
      app.observer2.WishlistDetailFragmentComponent,
      memo.addlist.AddListToMemoBottomSheetDialogInjector,
      P4.AddListAtWishlistDialogInjector,
      com.tortevio.android.wishlist.add.product.AddProductToWishlistBottomSheetInjector,
      com.tortevio.notification.popup.NotificationPopupDialogInjector,
      app.observer4.OrderInStoreListFragmentComponent,
      app.lifecycle.observer.OrderInStoreTicketDetailComponent,
      app.voucher.detail.VoucherDetailFragmentComponent,
      com.tortevio.voucher.list.VoucherListFragmentInjector,
      app.catalog.detail.CatalogDetailInjector,
      app.catalog.productdetail.ProductDetailComponent,
      app.catalog.ui.PageInjector,
      com.tortevio.catalog.list.CatalogListInjector,
      com.tortevio.catalog.detail.product.CatalogProductInjector,
      app.dashboard.inject.DashboardFragmentInjector,
      app.form.element.FormSubmitProductFragmentInjector,
      app.hilt.cgu.CGUWebViewS2GFragmentInjector,
      com.tortevio.scan2go.S2GFragmentInjector,
      app.livedata.SaveCardStepOneFragmentInjector,
      app.notification.PreferenceCenterFragmentComponent,
      app.notifications.NotificationFragmentComponent,
      app.onboarding.OnBoardingComponent,
      app.order.filter.OrderOnlineFilterComponent,
      app.orders.OrderOnlineListFragmentInjector,
      com.tortevio.android.memo.detail.MemoDetailFragmentInjector,
      com.tortevio.android.memo.list.MemoListFragmentComponent,
      com.tortevio.loyalty.preference.LoyaltyPreferenceFragmentComponent,
      com.tortevio.message.history.MessageListFragmentComponent,
      app.paymentcards.di.PaymentCardsListComponent,
      com.tortevio.scanprice.ui.ScanPriceFragmentComponent,
      linksteptwo.LoyaltyLinkStepFragmentInjector,
      teldelio.SubCategoriesFragmentComponent,
      ui.lifecycle.PinCreateLoyaltyCardFragmentInjector,
      order.detail.hilt.OrderDetailComponent,
      com.tortevio.order.online.again.OrderAgainFragmentComponent {
    // Bound to Hilt's FragmentComponentBuilder in FragmentCBuilderModule, which ActivityC
    // installs.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @ViewModelScoped
  @Subcomponent(modules = {HiltWrapper_HiltViewModelFactory_ViewModelModule.class, ViewModelBindings.class})
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to Hilt's ViewModelComponentBuilder in ViewModelCBuilderModule, which
    // ActivityRetainedC installs.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC: declares ActivityRetainedC as its child and exposes the child's
   * builder under Hilt's interface.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which makes ActivityC its child.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager builds activity components through this builder, reached via the
     * retained component's entry point.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ViewModelC sits beside ActivityC rather than under it.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory obtains a view-model component through this builder for each view model
     * it creates.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC a child of each activity component.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager, as BaseBindingDialog uses it, builds fragment components through
     * this builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /** The unqualified context the classes take, and the interfaces bound to their one implementation (the app router's roles). */
  @Module
  interface AppBindings {
    /**
     * The Application comes from ApplicationContextModule, so each provider below that takes an
     * unqualified Context receives the application, never an activity.
     */
    @Binds
    Context context(Application application);

    /**
     * Scoped, so one SharedPreferencesStore serves each parameter of this type below whatever its
     * name: persistenceRepository, sharedPreferences, sharedPreference and store are the same
     * object.
     */
    @Binds @Singleton
    KeyValueStore keyValueStore(SharedPreferencesStore store);

    /**
     * One consent repository, shared by the header interceptor and the cart, analytics, product,
     * plp and home providers.
     */
    @Binds @Singleton
    ConsentRepository consentRepository(OneTrustConsentRepository repository);

    /**
     * An unscoped alias: whether CoreRouter users share one AppRouter depends on AppRouter's own
     * scope.
     */
    @Binds
    CoreRouter coreRouter(AppRouter router);

    /**
     * Besides the context and the two stores, the only binding in this module not answered by
     * AppRouter.
     */
    @Binds
    app.loyalty.link.LoyaltyLinkStepFactory loyaltyLinkStepFactory(app.loyalty.link.LoyaltyLinkStepFactoryImpl factory);

    /** The popup dialogs take the router untyped, as their injector. */
    @Binds
    Object popupInjector(AppRouter router);

    /**
     * From here on each binding maps one role interface to AppRouter, all unscoped, so one router
     * class serves authentication, routes, navigators and factories; a role interface is
     * injectable only once a line like these binds it.
     */
    @Binds
    com.tortevio.authentication.model.AuthRouter authRouter(AppRouter router);

    @Binds
    factory.RouteFactory routeFactory(AppRouter router);

    @Binds
    app.config.ConfigModel configModel(AppRouter router);

    @Binds
    app.navigation.route.CheckoutRouteProvider checkoutRouteProvider(AppRouter router);

    @Binds
    app.loyalty.card.LoyaltyCardNavigator loyaltyCardNavigator(AppRouter router);

    @Binds
    app.auth.nav.SignInNavigation signInNavigation(AppRouter router);

    @Binds
    content.ContentRouter contentRouter(AppRouter router);

    @Binds
    router.MemoDetailCallbacks memoDetailCallbacks(AppRouter router);

    @Binds
    app.order.common.OrderOnlineListFactory orderOnlineListFactory(AppRouter router);

    @Binds
    app.navigation.route.OfferRouteProvider offerRouteProvider(AppRouter router);

    @Binds
    app.navigation.route.SearchRouteProvider searchRouteProvider(AppRouter router);

    @Binds
    app.navigation.route.SignInRouteProvider signInRouteProvider(AppRouter router);

    @Binds
    variant.VariantDialogRoute variantDialogRoute(AppRouter router);

    @Binds
    telnedor.TelneDorLauncher telneDorLauncher(AppRouter router);

    @Binds
    app.navigation.route.MainRouteProvider mainRouteProvider(AppRouter router);

    @Binds
    pririvan.navigation.ProductPririVanRoutes productPririVanRoutes(AppRouter router);

    @Binds
    app.offer.selector.ProductPririVanFactory productPririVanFactory(AppRouter router);

    @Binds
    wishlist.WishlistRouter wishlistRouter(AppRouter router);

    @Binds
    app.navigation.route.ProductRouteProvider productRouteProvider(AppRouter router);

    @Binds
    app.auth.AuthNavigator authNavigator(AppRouter router);

    @Binds
    com.tortevio.voucher.SignInRouteFactory signInRouteFactory(AppRouter router);

    @Binds
    app.navigation.route.VariantRouteProvider variantRouteProvider(AppRouter router);

    /**
     * app.router.Router is a separate type from routing.CoreRouter above; both resolve to
     * AppRouter.
     */
    @Binds
    app.router.Router router(AppRouter router);
  }

  /**
   * What the module objects make: javac runs Dagger after kotlinc, so their functions are called from here,
   * one provider each, rather than annotated in place.
   */
  @Module
  static final class AppProviders {
    /**
     * Created once when AppProviders loads and shared by every provider that calls it, unlike the
     * objects reached through INSTANCE below; any state inside these module instances is app-wide.
     */
    private static final EnvironmentModule ENVIRONMENT = new EnvironmentModule();
    /**
     * Supplies the interceptors, the unauthenticated client and the Retrofit builder.
     */
    private static final app.di2.NetworkModule NETWORK = new app.di2.NetworkModule();
    /**
     * Supplies the authenticated client, the auth service and repository, and browser tabs.
     */
    private static final AuthModule AUTH = new AuthModule();

    /**
     * One environment manager for the app, backed by the shared key-value store; the API providers
     * below read URLs and keys through it or through Environment.
     */
    @Provides @Singleton
    static EnvironmentRepository environmentRepository(Context context, KeyValueStore persistenceRepository) {
      return ENVIRONMENT.createEnvironmentManager(context, persistenceRepository);
    }

    /**
     * Unscoped: getEnvironment runs on each injection, so an object keeps the environment current
     * when it was built, and a singleton built early keeps that value for its lifetime.
     */
    @Provides
    static Environment environment(EnvironmentRepository envManager) {
      return ENVIRONMENT.getEnvironment(envManager);
    }

    /**
     * One remote config, shared by the update, session, deeplink, store, interstitial, home, CRM,
     * slot and S2G providers.
     */
    @Provides @Singleton
    static RemoteConfig remoteConfig(EnvironmentRepository environmentRepository) {
      return RepositoryFactory.INSTANCE.createRepository(environmentRepository);
    }

    /**
     * Unscoped, so ConfigModule.createRepository runs for each class that injects
     * UpdateController.
     */
    @Provides
    static UpdateController updateController(RemoteConfig configManager, KeyValueStore sharedPreferences) {
      return ConfigModule.INSTANCE.createRepository(configManager, sharedPreferences);
    }

    /**
     * One LastEventManager, shared by the request logging interceptor and the analytics tracker.
     */
    @Provides @Singleton
    static LastEventManager lastEventManager() {
      return NETWORK.provideLastEventManager();
    }

    /**
     * Unscoped, but its only consumer here is the singleton unauthenticated client, so in practice
     * one instance is built.
     */
    @Provides
    static RequestLoggingInterceptor requestLoggingInterceptor(LastEventManager lastEventManager) {
      return NETWORK.provideLastEventInterceptor(lastEventManager);
    }

    /**
     * Takes the context and the environment manager; only the unauthenticated client injects it,
     * and the authenticated client is built on that one.
     */
    @Provides
    static UserAgentInterceptor userAgentInterceptor(Context context, EnvironmentRepository environmentRepository) {
      return NETWORK.provideUserAgentInterceptor(context, environmentRepository);
    }

    /**
     * Injected into both clients and into the coupon repository, each time as a new instance since
     * it is unscoped.
     */
    @Provides
    static ConsentHeaderInterceptor consentHeaderInterceptor(ConsentRepository consentRepository) {
      return NETWORK.provideAppHeaderInterceptor(consentRepository);
    }

    /**
     * Passed to both clients; unscoped, so the unauthenticated and authenticated clients receive
     * separate instances.
     */
    @Provides
    static AppCheckAuthenticator appCheckAuthenticator(EnvironmentRepository environmentRepository) {
      return NETWORK.provideAppCheckAuthenticatorDecorator(environmentRepository);
    }

    /**
     * The factory the BFF-facing APIs take; orderRepository calls createInterceptor on it with the
     * cart's API key.
     */
    @Provides
    static GraviteeInterceptorFactory graviteeInterceptorFactory(EnvironmentRepository environmentRepository) {
      return NETWORK.provideEnvironmentInterceptor(environmentRepository);
    }

    /** The client without the user's token: the auth service's, and the base of the one every other service uses. */
    @Provides @Singleton @Named("unauthenticated")
    static OkHttpClient baseOkHttpClient(RequestLoggingInterceptor lastEventInterceptor, UserAgentInterceptor userAgentInterceptor,
        ConsentHeaderInterceptor appHeaderInterceptor, AppCheckAuthenticator appCheckAuthenticatorDecorator) {
      // An unqualified OkHttpClient parameter never receives this client; only authService and
      // okHttpClient name the qualifier.
      return NETWORK.provideOkHttpClient(lastEventInterceptor, userAgentInterceptor, appHeaderInterceptor,
          appCheckAuthenticatorDecorator);
    }

    /** Sends the signed-in user's token and refreshes it on a 401. */
    @Provides @Singleton
    static OkHttpClient okHttpClient(@Named("unauthenticated") OkHttpClient base, AuthRepository authRepository,
        AppCheckAuthenticator appCheckAuthenticatorDecorator, ConsentHeaderInterceptor appHeaderInterceptor) {
      // No cycle arises because the token side points one way: this client needs authRepository,
      // which needs authService, which uses only the unauthenticated client. The authenticator and
      // header interceptor arrive again as new instances.
      return AUTH.provideHttpClient(base, authRepository, appCheckAuthenticatorDecorator, appHeaderInterceptor);
    }

    /** Unscoped: each service sets its own base URL and converter on the builder it gets. */
    @Provides
    static Retrofit.Builder retrofitBuilder(OkHttpClient okHttpClient) {
      // Built on the authenticated client and unscoped, so provideRetrofitBuilder runs for each
      // injection; Retrofit.Builder is mutable and addConverterFactory appends, so what one
      // service sets stays on the instance it received.
      return NETWORK.provideRetrofitBuilder(okHttpClient);
    }

    @Provides
    static AuthService authService(Environment env, @Named("unauthenticated") OkHttpClient okHttpClient) {
      // Builds a Retrofit builder from the unauthenticated client instead of injecting
      // Retrofit.Builder: that builder needs okHttpClient, which needs authRepository, which needs
      // this service, a cycle Dagger rejects at build time.
      return AUTH.provideAuthService(env, okHttpClient, NETWORK.provideRetrofitBuilder(okHttpClient));
    }

    @Provides @Singleton
    static AuthRepository authRepository(Context context, Environment environment, KeyValueStore sharedPreferences,
        XuaDeviceRepository xuaDeviceRepository, AuthService authService) {
      // The one token holder: the authenticated client and the browser tabs, cart, journey,
      // loyalty, analytics, push, interstitial, slot and S2G providers all receive this instance.
      return AUTH.provideAuthRepository(context, environment, sharedPreferences, xuaDeviceRepository, authService);
    }

    @Provides
    static BrowserTabs browserTabs(AuthRepository authRepository) {
      // Unscoped, built over the shared auth repository on each injection.
      return AUTH.provideBrowserTabsSession(authRepository);
    }

    @Provides
    static DynamicUrlService dynamicUrlService(Environment env, OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      // The DynamicUrlService comes from SessionModule's session service factory, on the
      // authenticated client and a builder of its own.
      return SessionModule.INSTANCE.provideSessionService(env, okHttpClient, retrofitBuilder);
    }

    @Provides
    static RatingPreferences ratingPreferences(KeyValueStore sharedPreferences) {
      // Built by SessionModule over the shared key-value store; unscoped, and sessionTracker is
      // its only consumer here.
      return SessionModule.INSTANCE.provideSessionRepositoryDataStore(sharedPreferences);
    }

    @Provides @Singleton
    static SessionTracker sessionTracker(DynamicUrlService sessionService, RemoteConfig remoteConfigManager,
        RatingPreferences sessionRepositoryDataStore, KeyValueStore sharedPreferences) {
      // One session tracker, shared by the analytics, product, plp, interstitial and home
      // providers.
      return SessionModule.INSTANCE.provideSessionTracker(sessionService, remoteConfigManager, sessionRepositoryDataStore,
          sharedPreferences);
    }

    @Provides
    static DeeplinkApi deeplinkApi(GraviteeInterceptorFactory bffInterceptorFactory, EnvironmentRepository environmentRepository,
        OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      // The deeplink service takes the BFF interceptor factory and the environment manager along
      // with the authenticated client.
      return network.NetworkModule.INSTANCE.provideDeeplinkService(bffInterceptorFactory, environmentRepository, okHttpClient,
          retrofitBuilder);
    }

    @Provides @Singleton
    static DeeplinkResolver deeplinkResolver(RemoteConfig configManager, DeeplinkApi deeplinkService) {
      // One resolver, shared with the push handler below.
      return network.NetworkModule.INSTANCE.provideDeeplinkRepository(configManager, deeplinkService);
    }

    @Provides
    static BffCartService bffCartService(GraviteeInterceptorFactory bffInterceptorFactory,
        EnvironmentRepository environmentRepository, OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      // Cart service, built like the deeplink one from the interceptor factory, environment
      // manager, client and builder.
      return CartModule.INSTANCE.provideBffCartService(bffInterceptorFactory, environmentRepository, okHttpClient,
          retrofitBuilder);
    }

    @Provides @Singleton
    static CartRepository cartRepository(BffCartService bffCartService, JourneyRepository journeyRepository,
        AuthRepository authRepository, ConsentRepository consentRepository, KeyValueStore sharedPreferences) {
      // One cart repository, shared by the analytics, zendevan and coupon providers.
      return CartModule.INSTANCE.provideCartRepository(bffCartService, journeyRepository, authRepository, consentRepository,
          sharedPreferences);
    }

    @Provides
    static SearchApi searchApi(Environment env, OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      // The search service uses the plain Environment rather than the environment manager.
      return SearchModule.INSTANCE.provideSearchService(env, okHttpClient, retrofitBuilder);
    }

    @Provides @Singleton
    static SearchRepository searchRepository(SearchApi service, KeyValueStore sharedPreferences) {
      // One search repository over the search service and the shared key-value store.
      return SearchModule.INSTANCE.provideRepository(service, sharedPreferences);
    }

    @Provides
    static api.JourneyApi journeyStoreApi(Environment env, OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      // A different type from journey.api.JourneyApi, which journeyApi builds inline below.
      return store.di.NetworkModule.INSTANCE.provideJourneyStoreService(env, okHttpClient, retrofitBuilder);
    }

    @Provides
    static api.StoreListApi storeListApi(Environment env, OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      // Store list service from the same store module.
      return store.di.NetworkModule.INSTANCE.providePlaceService(env, okHttpClient, retrofitBuilder);
    }

    @Provides
    static api.GeocodingApi geocodingApi(Environment env, OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      // Geocoding service; unscoped, with one consumer below.
      return store.di.NetworkModule.INSTANCE.provideGeocodingService(env, okHttpClient, retrofitBuilder);
    }

    @Provides
    static store.location.GeocodingRepository geocodingRepository(api.GeocodingApi service) {
      // Geocoding repository over that service, built anew for each injection.
      return store.di.NetworkModule.INSTANCE.provideGeocodingRepository(service);
    }

    @Provides
    static api.StoreApi storeApi(Environment env, OkHttpClient okHttpClient, GraviteeInterceptorFactory bffInterceptorFactory,
        EnvironmentRepository environmentRepository, Retrofit.Builder retrofitBuilder) {
      // Among the store module's APIs, the only one that also takes the BFF interceptor factory
      // and the environment manager.
      return store.di.NetworkModule.INSTANCE.provideStoreServices(env, okHttpClient, bffInterceptorFactory,
          environmentRepository, retrofitBuilder);
    }

    @Provides @Singleton
    static StoreProvider storeProvider(api.JourneyApi journeyStoreService, api.StoreListApi placeService,
        KeyValueStore persistenceRepository, api.StoreApi storeServices, RemoteConfig configManager) {
      // One store provider combining the journey, list and store services with the key-value store
      // and remote config; the analytics and push providers share it.
      return store.di.NetworkModule.INSTANCE.provideStoreRepository(journeyStoreService, placeService, persistenceRepository,
          storeServices, configManager);
    }

    @Provides
    static journey.api.JourneyApi journeyApi(Environment env, OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      // Built inline on the old base URL with Json's date Moshi, unlike baseUrlApi below, which
      // uses the current base URL and the default Moshi; Retrofit uses the first converter added
      // that accepts a type.
      return retrofitBuilder.client(okHttpClient).baseUrl(env.getUrls().getOldBase())
          .addConverterFactory(MoshiConverterFactory.create(Json.INSTANCE.getDateMoshi())).build()
          .create(journey.api.JourneyApi.class);
    }

    @Provides @Singleton
    static JourneyRepository journeyRepository(journey.api.JourneyApi service, AuthRepository authRepository,
        KeyValueStore sharedPreference) {
      // Constructed directly with a new ErrorMapper; as a singleton it is the one
      // JourneyRepository that the cart, product, plp, home, favorites, wishlist and other
      // providers below share.
      return new JourneyRepositoryImpl(service, authRepository, sharedPreference, new ErrorMapper());
    }

    @Provides
    static LoyaltyCardApi loyaltyCardApi(Environment environment, OkHttpClient okHttpClient, Retrofit.Builder builder) {
      // First of four loyalty-module APIs, all unscoped and consumed only by loyaltyService.
      return LoyaltyRepositoryModule.INSTANCE.provideLoyaltyService(environment, okHttpClient, builder);
    }

    @Provides
    static LoyaltyPreferencesApi loyaltyPreferencesApi(Environment environment, OkHttpClient okHttpClient,
        Retrofit.Builder builder) {
      // The preferences service, passed to the repository as environmentService.
      return LoyaltyRepositoryModule.INSTANCE.provideBffLoyaltyService(environment, okHttpClient, builder);
    }

    @Provides
    static VoucherApi voucherApi(Environment environment, OkHttpClient okHttpClient, Retrofit.Builder builder) {
      // Passed as remoteSource; a different type from voucher.VoucherApi, which couponApi
      // provides.
      return LoyaltyRepositoryModule.INSTANCE.provideVoucherService(environment, okHttpClient, builder);
    }

    @Provides
    static PasskitApi passkitApi(EnvironmentRepository environmentRepository,
        GraviteeInterceptorFactory graviteeInterceptorFactory, OkHttpClient okHttpClient, Retrofit.Builder builder) {
      // The wallet service also takes the interceptor factory and environment manager, like the
      // BFF APIs.
      return LoyaltyRepositoryModule.INSTANCE.provideWalletService(environmentRepository, graviteeInterceptorFactory,
          okHttpClient, builder);
    }

    @Provides @Singleton
    static LoyaltyService loyaltyService(Context context, AuthRepository authRepository, LoyaltyCardApi loyaltyService,
        LoyaltyPreferencesApi environmentService, PasskitApi walletService, VoucherApi remoteSource) {
      // One loyalty service over the four APIs and the auth repository, shared by the push,
      // interstitial, in-store order and S2G providers.
      return LoyaltyRepositoryModule.INSTANCE.provideLoyaltyRepository(context, authRepository, loyaltyService,
          environmentService, walletService, remoteSource);
    }

    @Provides
    static TrackingApi trackingApi(EnvironmentRepository environmentManager, Retrofit.Builder retrofitBuilder) {
      // No client is passed, so the service has only the injected builder, which was built on the
      // authenticated client.
      return AnalyticsProvider.INSTANCE.createApiTrackingService(environmentManager, retrofitBuilder);
    }

    @Provides @Singleton
    static AnalyticsDimensionsAdapter analyticsDimensionsAdapter(Context context, JourneyRepository journeyRepository,
        StoreProvider storeRepository, EnvironmentRepository environmentManager, AuthRepository authRepository,
        SessionTracker sessionRepository, ConsentRepository consentRepository,
        app.abtest.WishlistRepository fakeABTestRepository, CartRepository cartRepository) {
      // One dimensions adapter drawing on nine dependencies, among them the session, consent, cart
      // and store singletons.
      return AnalyticsProvider.INSTANCE.createAnalyticsDimensionsAdapter(context, journeyRepository, storeRepository,
          environmentManager, authRepository, sessionRepository, consentRepository, fakeABTestRepository, cartRepository);
    }

    @Provides @Singleton
    static AnalyticsTracker analyticsTracker(AnalyticsDimensionsAdapter analyticsDimensionsAdapter,
        TrackingApi apiTrackingService, ConsentRepository consentRepository, LastEventManager lastEventManager) {
      // The tracker and the request logging interceptor work on the same LastEventManager.
      return AnalyticsProvider.INSTANCE.createAnalyticsTrack(analyticsDimensionsAdapter, apiTrackingService,
          consentRepository, lastEventManager);
    }

    @Provides @Singleton
    static AirshipPushHandler airshipPushHandler(AnalyticsManager analyticsManager, DeeplinkResolver deeplinkRepository,
        AuthRepository authRepository, StoreProvider storeRepository, JourneyRepository journeyRepository,
        LoyaltyService loyaltyRepository) {
      // One push handler built from the analytics manager, the deeplink resolver and the auth,
      // store, journey and loyalty singletons.
      return ProviderModule.INSTANCE.provideDependencies(analyticsManager, deeplinkRepository, authRepository,
          storeRepository, journeyRepository, loyaltyRepository);
    }

    @Provides
    static app.product.api.ProductApi productApi(EnvironmentRepository environmentRepository,
        GraviteeInterceptorFactory bffInterceptorFactory, OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      // Product service from the product module, with the BFF interceptor factory.
      return app.product.di.ProductModule.INSTANCE.createProductService(environmentRepository, bffInterceptorFactory,
          okHttpClient, retrofitBuilder);
    }

    @Provides @Singleton
    static app.product.ProductRepository productRepository(app.product.api.ProductApi productService,
        JourneyRepository journeyRepository, XuaDeviceRepository xuaDeviceRepository, ConsentRepository consentRepository,
        SessionTracker sessionRepository) {
      // One product repository; sessionRepository is the shared SessionTracker.
      return app.product.di.ProductModule.INSTANCE.createProductRepository(productService, journeyRepository,
          xuaDeviceRepository, consentRepository, sessionRepository);
    }

    @Provides
    static app.network4.ApiService pdfService(Environment environment, OkHttpClient okHttpClient,
        Retrofit.Builder retrofitBuilder) {
      // PDF service on the authenticated client.
      return app.pdf.PdfModule.INSTANCE.providePdfService(environment, okHttpClient, retrofitBuilder);
    }

    @Provides
    static pdf.PdfDownloader pdfDownloader(Context context, app.network4.ApiService pdfService) {
      // Unscoped downloader: each injection builds a new one over the context and the PDF service.
      return app.pdf.PdfModule.INSTANCE.providePdfRepository(context, pdfService);
    }

    @Provides
    static app.plp.service.PlpService plpService(OkHttpClient okHttpClient, EnvironmentRepository environmentRepository,
        GraviteeInterceptorFactory bffInterceptorFactory, Retrofit.Builder retrofitBuilder) {
      // Built by product.di.ServiceModule, not the app.di4.ServiceModule used for interstitials.
      return product.di.ServiceModule.INSTANCE.createApiService(okHttpClient, environmentRepository, bffInterceptorFactory,
          retrofitBuilder);
    }

    @Provides @Singleton
    static app.plp.repository.PlpRepository plpRepository(app.plp.service.PlpService service,
        XuaDeviceRepository xuaDeviceRepository, JourneyRepository journeyRepository, ConsentRepository consentRepository,
        SessionTracker sessionRepository, app.abtest.WishlistRepository fakeABTestRepository) {
      // One plp repository, taking the same sources as productRepository plus
      // app.abtest.WishlistRepository.
      return product.di.ServiceModule.INSTANCE.createRepository(service, xuaDeviceRepository, journeyRepository,
          consentRepository, sessionRepository, fakeABTestRepository);
    }

    @Provides @Singleton
    static app.cart.zendevan.ZendevanRepository zendevanRepository(CartRepository cartRepository,
        KeyValueStore store) {
      // Constructed here over the shared cart repository and a CartZendevanDataStore on the
      // key-value store; as a singleton, only one data store is made.
      return new app.cart.zendevan.ZendevanRepositoryImpl(cartRepository,
          new app.cart.zendevan.data.CartZendevanDataStore(store));
    }

    @Provides
    static app.interstitial.InterstitialApi interstitialApi(GraviteeInterceptorFactory bffInterceptorFactory,
        EnvironmentRepository environmentRepository, OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      // A new app.di4.ServiceModule is created on each call, unlike the cached module instances at
      // the top of this class.
      return new app.di4.ServiceModule().createInterstitialService(bffInterceptorFactory, environmentRepository,
          okHttpClient, retrofitBuilder);
    }

    @Provides @Singleton
    static app.interstitial.popup.InterstitialPopupSource interstitialPopupSource(SessionTracker sessionRepository,
        RemoteConfig configManager, AuthRepository authRepository, LoyaltyService loyaltyRepository,
        KeyValueStore persistenceRepository, JourneyRepository journeyRepository, XuaDeviceRepository xuaDeviceRepository,
        app.interstitial.InterstitialApi interstitialService) {
      // Another fresh ServiceModule; this provider is a singleton, so it runs once, and the
      // interstitial service it takes is a separate unscoped instance.
      return new app.di4.ServiceModule().createSessionService(sessionRepository, configManager, authRepository,
          loyaltyRepository, persistenceRepository, journeyRepository, xuaDeviceRepository, interstitialService);
    }

    @Provides
    static app.crm.api.NavigationApi navigationApi(EnvironmentRepository environmentRepository, OkHttpClient okHttpClient,
        GraviteeInterceptorFactory bffInterceptorFactory, Retrofit.Builder retrofitBuilder) {
      // Navigation service on the authenticated client with the BFF interceptor factory.
      return app.di.AppModule.INSTANCE.createBffApi(environmentRepository, okHttpClient, bffInterceptorFactory,
          retrofitBuilder);
    }

    @Provides @Singleton
    static app.crm.repository.HomeRepository homeRepository(app.crm.api.NavigationApi service, RemoteConfig configManager,
        KeyValueStore persistenceRepository, JourneyRepository journeyRepository, XuaDeviceRepository xuaDeviceRepository,
        ConsentRepository consentRepository, SessionTracker sessionRepository) {
      // createCheckoutRepository returns the HomeRepository; one instance over the navigation API,
      // remote config, the store and the journey, device, consent and session sources.
      return app.di.AppModule.INSTANCE.createCheckoutRepository(service, configManager, persistenceRepository,
          journeyRepository, xuaDeviceRepository, consentRepository, sessionRepository);
    }

    @Provides
    static app.airship.UrbanAirshipEditor urbanAirshipEditor() {
      // Constructed directly with no dependencies; unscoped, so each injection gets a new editor.
      return new app.airship.UrbanAirshipEditor();
    }

    @Provides
    static app.crm.api.CrmFormApi crmFormApi(Environment env, OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      // CRM form service on the plain Environment.
      return app.di.AppModule.INSTANCE.createCrmApi(env, okHttpClient, retrofitBuilder);
    }

    @Provides
    static app.crm.repository.CrmRepository crmRepository(app.crm.api.CrmFormApi service, RemoteConfig configManager) {
      // Unscoped CRM repository over that service and remote config.
      return app.di.AppModule.INSTANCE.createCrmRepository(service, configManager);
    }

    @Provides
    static scan.api.ProductPluApi productPluApi(Environment env, OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      // Scan service from RdoModule on the plain Environment.
      return rdo.di.RdoModule.INSTANCE.createApiService(env, okHttpClient, retrofitBuilder);
    }

    @Provides
    static app.scan.repository.ScanPriceRepository scanPriceRepository(scan.api.ProductPluApi service) {
      // Unscoped ScanPriceRepository, a new one per injection.
      return rdo.di.RdoModule.INSTANCE.createRepository(service);
    }

    @Provides @Singleton
    static app.message.MessageRepository messageRepository() {
      // Takes no dependencies; the one MessageRepository comes from ServiceProvider.
      return app.provider.ServiceProvider.INSTANCE.createService();
    }

    @Provides
    static accountapi.AccountApi accountApi(OkHttpClient okHttpClient, EnvironmentRepository environmentRepository,
        GraviteeInterceptorFactory bffInterceptorFactory, Retrofit.Builder retrofitBuilder) {
      // Account service with the BFF interceptor factory and the environment manager.
      return account.di.AccountModule.INSTANCE.provideAccountService(okHttpClient, environmentRepository,
          bffInterceptorFactory, retrofitBuilder);
    }

    @Provides
    static account.AccountGateway accountGateway(accountapi.AccountApi accountService) {
      // Unscoped AccountGateway over that service.
      return account.di.AccountModule.INSTANCE.provideAccountRepository(accountService);
    }

    @Provides
    static app.slots.api.SlotsApi slotsApi(EnvironmentRepository environmentRepository,
        GraviteeInterceptorFactory bffInterceptorFactory, OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      // Slots service from app.network.NetworkModule, a different module from the NETWORK field.
      return app.network.NetworkModule.INSTANCE.createApiService(environmentRepository, bffInterceptorFactory, okHttpClient,
          retrofitBuilder);
    }

    @Provides @Singleton
    static journey.JourneyFacade journeyFacade(AuthRepository authRepository, app.slots.api.SlotsApi service,
        JourneyRepository journeyRepository, KeyValueStore sharedPreferences) {
      // One JourneyFacade over auth, slots, journey and the key-value store; the slot repository
      // below consumes it.
      return app.network.NetworkModule.INSTANCE.createJourneyRepository(authRepository, service, journeyRepository,
          sharedPreferences);
    }

    @Provides @Singleton
    static mba.SlotRepository mbaSlotRepository(journey.JourneyFacade journeyFacade, RemoteConfig configManager) {
      // One SlotRepository of package mba, built from the facade and remote config.
      return app.di.core.SlotModule.INSTANCE.create(journeyFacade, configManager);
    }

    @Provides
    static app.zenrolix.api.ZenrolixApi zenrolixApi(Environment env, OkHttpClient okHttpClient,
        Retrofit.Builder retrofitBuilder) {
      // Zenrolix service on the plain Environment.
      return app.zenrolix.ApiModule.INSTANCE.provideApi(env, okHttpClient, retrofitBuilder);
    }

    @Provides @Singleton
    static zenrolix.ContainerRepository containerRepository(app.zenrolix.api.ZenrolixApi service,
        JourneyRepository journeyRepository) {
      // One ContainerRepository over that service and the journey repository.
      return app.zenrolix.ApiModule.INSTANCE.provideRepository(service, journeyRepository);
    }

    @Provides
    static voucher.VoucherApi couponApi(GraviteeInterceptorFactory bffInterceptorFactory,
        EnvironmentRepository environmentRepository, Environment env, OkHttpClient okHttpClient,
        Retrofit.Builder retrofitBuilder) {
      // Named couponApi but returns voucher.VoucherApi, the type couponRepository takes; it needs
      // both Environment and the environment manager.
      return api.service.ServiceFactory.INSTANCE.createService(bffInterceptorFactory, environmentRepository, env,
          okHttpClient, retrofitBuilder);
    }

    @Provides @Singleton
    static app.coupon.CouponRepository couponRepository(voucher.VoucherApi service,
        EnvironmentRepository environmentManager, ConsentHeaderInterceptor headerInterceptor, CartRepository cartRepository,
        JourneyRepository journeyRepository) {
      // One coupon repository; it receives the consent header interceptor directly, as a fresh
      // unscoped instance.
      return api.service.ServiceFactory.INSTANCE.createRepository(service, environmentManager, headerInterceptor,
          cartRepository, journeyRepository);
    }

    @Provides
    static app.solbelio.SolbelioService solbelioService(Environment env, OkHttpClient okHttpClient,
        Retrofit.Builder retrofitBuilder) {
      // Solbelio service from app.network2.NetworkModule.
      return app.network2.NetworkModule.INSTANCE.provideService(env, okHttpClient, retrofitBuilder);
    }

    @Provides
    static app.solbelio.content.HtmlContentSource htmlContentSource(app.solbelio.SolbelioService service) {
      // Unscoped HtmlContentSource over that service.
      return app.network2.NetworkModule.INSTANCE.provideRepository(service);
    }

    @Provides
    static favorites2.FavoritesApi favoritesApi(EnvironmentRepository environmentRepository,
        GraviteeInterceptorFactory bffInterceptorFactory, OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      // Favorites service from FavoritesModule with the BFF interceptor factory; its type lives in
      // favorites2.
      return favorites.FavoritesModule.INSTANCE.provideFavoriteService(environmentRepository, bffInterceptorFactory,
          okHttpClient, retrofitBuilder);
    }

    @Provides @Singleton
    static app.favorites.FavoritesRepository favoritesRepository(favorites2.FavoritesApi favoriteService,
        JourneyRepository journeyRepository) {
      // One FavoritesRepository over that service and the journey repository.
      return favorites.FavoritesModule.INSTANCE.provideFavoriteRepository(favoriteService, journeyRepository);
    }

    @Provides
    static wishlist.api.WishlistApi wishlistApi(EnvironmentRepository environmentRepository,
        GraviteeInterceptorFactory bffInterceptorFactory, OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      // Wishlist service; unrelated in type to app.abtest.WishlistRepository, which analytics and
      // plp take.
      return app.wishlist.di.WishlistModule.INSTANCE.provideWishlistService(environmentRepository, bffInterceptorFactory,
          okHttpClient, retrofitBuilder);
    }

    @Provides @Singleton
    static app.wishlist.repository2.WishlistRepository wishlistRepository(wishlist.api.WishlistApi wishlistService,
        JourneyRepository journeyRepository) {
      // One repository of type app.wishlist.repository2.WishlistRepository.
      return app.wishlist.di.WishlistModule.INSTANCE.createWishlistRepository(wishlistService, journeyRepository);
    }

    @Provides
    static app.catalog5.CatalogApi catalogApi(EnvironmentRepository environmentRepository,
        GraviteeInterceptorFactory bffInterceptorFactory, OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      // Catalog service with the BFF interceptor factory.
      return app.bff.BffCatalogModule.INSTANCE.provideBffCatalogService(environmentRepository, bffInterceptorFactory,
          okHttpClient, retrofitBuilder);
    }

    @Provides @Singleton
    static app.catalog3.CatalogRepository catalogRepository(app.catalog5.CatalogApi bffCatalogService) {
      // One catalog repository, depending only on the catalog service.
      return app.bff.BffCatalogModule.INSTANCE.provideBffCatalogRepository(bffCatalogService);
    }

    @Provides
    static app.beltalix.api.BeltalixChallengesApi beltalixChallengesApi(Environment env, OkHttpClient okHttpClient,
        Retrofit.Builder retrofitBuilder) {
      // Beltalix challenges service on the plain Environment.
      return app.di.bff.BffBeltalixModule.INSTANCE.createBffBeltalixService(env, okHttpClient, retrofitBuilder);
    }

    @Provides @Singleton
    static app.beltalix.data.BeltalixRepository beltalixRepository(
        app.beltalix.api.BeltalixChallengesApi bffBeltalixService, JourneyRepository journeyRepository) {
      // One BeltalixRepository over that service and the journey repository.
      return app.di.bff.BffBeltalixModule.INSTANCE.createBffJourneyRepository(bffBeltalixService, journeyRepository);
    }

    /** Memo lists live on the device, in the key-value store. */
    @Provides @Singleton
    static app.memo.MemoRepository memoRepository(KeyValueStore sharedPreference) {
      // A SharedPreferenceMemoRepository over the shared store, wrapped in MemoRepositoryImpl; as
      // a singleton, each injection of MemoRepository gets the same wrapper.
      return new app.memo.MemoRepositoryImpl(new memo.data.SharedPreferenceMemoRepository(sharedPreference));
    }

    /** The BFF order service, on the environment's base URL (its DTOs are kotlinx-serializable); the environment has no order key, so the cart's is sent. */
    @Provides @Singleton
    static app.order.OrderRepository orderRepository(Context context, EnvironmentRepository environmentRepository,
        GraviteeInterceptorFactory bffInterceptorFactory, OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      // newBuilder keeps the authenticated client's settings, interceptors and connection pool and
      // appends the BFF interceptor with the cart key; the environment is read once here, and this
      // provider is a singleton, so later environment changes do not reach this client.
      OkHttpClient client = okHttpClient.newBuilder().addInterceptor(bffInterceptorFactory.createInterceptor(
          environmentRepository.getEnvironment().getApiKeys().getBffCart())).build();
      // The converter is kotlinx serialization with the order DTOs' default Json and an
      // application/json media type, unlike the Moshi converters set inline in this class.
      return new app.order.OrderRepositoryImpl(context, retrofitBuilder.client(client)
          .baseUrl(environmentRepository.getEnvironment().getUrls().getBase())
          .addConverterFactory(retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory.create(
              fr.tortevio.mobileapps.order.shared.v0.JsonInstance.INSTANCE.getDefault(), okhttp3.MediaType.get("application/json")))
          .build().create(app.order.api.BffOrderService.class));
    }

    /** A Scan&Go service on the environment's base URL with the default Moshi. */
    private static <T> T baseUrlApi(Class<T> service, Environment env, OkHttpClient okHttpClient,
        Retrofit.Builder retrofitBuilder) {
      // Used by the three APIs that s2gRepository takes: the environment's current base URL and
      // the default Moshi, on the given client.
      return retrofitBuilder.client(okHttpClient).baseUrl(env.getUrls().getBase())
          .addConverterFactory(MoshiConverterFactory.create(Json.INSTANCE.getMoshi())).build()
          .create(service);
    }

    @Provides
    static app.account.api.StoreAccountApi storeAccountApi(Environment env, OkHttpClient okHttpClient,
        Retrofit.Builder retrofitBuilder) {
      // Passed to s2gRepository as s2gAccountService.
      return baseUrlApi(app.account.api.StoreAccountApi.class, env, okHttpClient, retrofitBuilder);
    }

    @Provides
    static app.trip.api.TripApi tripApi(Environment env, OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      // Passed to s2gRepository as s2gTripS2GService.
      return baseUrlApi(app.trip.api.TripApi.class, env, okHttpClient, retrofitBuilder);
    }

    @Provides
    static app.cart2.CartApi s2gCartApi(Environment env, OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
      // Passed to s2gRepository as s2gCartS2GService; a different API from BffCartService.
      return baseUrlApi(app.cart2.CartApi.class, env, okHttpClient, retrofitBuilder);
    }

    @Provides
    static app.api.OrderApi orderApi(Environment environment, OkHttpClient okHttpClient, Retrofit.Builder builder) {
      // Order API from the provision ApiModule, consumed by the in-store order repository.
      return app.di.provision.ApiModule.INSTANCE.createOrderApi(environment, okHttpClient, builder);
    }

    @Provides
    static app.api.ReceiptsApi receiptsApi(Environment environment, OkHttpClient okHttpClient, Retrofit.Builder builder) {
      // createLoyaltyApi returns the ReceiptsApi; only the in-store order repository consumes it.
      return app.di.provision.ApiModule.INSTANCE.createLoyaltyApi(environment, okHttpClient, builder);
    }

    /** The in-store receipts (repository.OrderRepository), beside the BFF order service above. */
    @Provides @Singleton
    static repository.OrderRepository inStoreOrderRepository(Context context, app.api.OrderApi orderApi,
        app.api.ReceiptsApi receiptsApi, LoyaltyService loyaltyService) {
      // One in-store order repository over the order and receipts APIs and the shared loyalty
      // service; a different type from app.order.OrderRepository above.
      return app.di.provision.ApiModule.INSTANCE.createOrderRepository(context, orderApi, receiptsApi, loyaltyService);
    }

    /** One Scan&Go session and cart for the whole app: the trip screens and the store page share it. */
    @Provides @Singleton
    static com.tortevio.scan2go.S2GRepository s2gRepository(AuthRepository authRepository, LoyaltyService loyaltyRepository,
        app.account.api.StoreAccountApi s2gAccountService, app.trip.api.TripApi s2gTripS2GService,
        app.cart2.CartApi s2gCartS2GService, RemoteConfig configManager, EnvironmentRepository environmentManager) {
      // Constructed directly from auth, loyalty, the three base-URL APIs, remote config and the
      // environment manager.
      return new com.tortevio.scan2go.S2GRepositoryImpl(authRepository, loyaltyRepository, s2gAccountService,
          s2gTripS2GService, s2gCartS2GService, configManager, environmentManager);
    }
  }

  /** The @HiltViewModel classes, by class: what HiltViewModelFactory creates in the view-model component. */
  @Module
  interface ViewModelBindings {
    @Binds @IntoMap @LazyClassKey(LaunchViewModel.class) @HiltViewModelMap
    ViewModel launchViewModel(LaunchViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.bottomBarViewModel.
     */
    @Binds @IntoMap @LazyClassKey(BottomBarViewModel.class) @HiltViewModelMap
    ViewModel bottomBarViewModel(BottomBarViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.toolbarViewModel.
     */
    @Binds @IntoMap @LazyClassKey(ToolbarViewModel.class) @HiltViewModelMap
    ViewModel toolbarViewModel(ToolbarViewModel viewModel);
    /**
     * Its key-set entry is ViewModelKeys.variantViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.product.variant.ui.VariantViewModel.class) @HiltViewModelMap
    ViewModel variantViewModel(com.tortevio.product.variant.ui.VariantViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.pririVanViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.online.selector.PririVanViewModel.class) @HiltViewModelMap
    ViewModel pririVanViewModel(com.tortevio.online.selector.PririVanViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.productOfferViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.product.offer.ProductOfferViewModel.class) @HiltViewModelMap
    ViewModel productOfferViewModel(com.tortevio.product.offer.ProductOfferViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.pLPViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.online.plp.PLPViewModel.class) @HiltViewModelMap
    ViewModel pLPViewModel(com.tortevio.online.plp.PLPViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.filterViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.filter.products.FilterViewModel.class) @HiltViewModelMap
    ViewModel filterViewModel(com.tortevio.filter.products.FilterViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.sortViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.sort.SortViewModel.class) @HiltViewModelMap
    ViewModel sortViewModel(com.tortevio.sort.SortViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.popupComponentViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.online.popup.PopupComponentViewModel.class) @HiltViewModelMap
    ViewModel popupComponentViewModel(com.tortevio.online.popup.PopupComponentViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.bannersViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.online.banners.BannersViewModel.class) @HiltViewModelMap
    ViewModel bannersViewModel(com.tortevio.online.banners.BannersViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.homePageViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.online.home.HomePageViewModel.class) @HiltViewModelMap
    ViewModel homePageViewModel(com.tortevio.online.home.HomePageViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.storeLocatorActivityViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.storelocator.StoreLocatorActivityViewModel.class) @HiltViewModelMap
    ViewModel storeLocatorActivityViewModel(com.tortevio.storelocator.StoreLocatorActivityViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.filterTabViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.storelocator.FilterTabViewModel.class) @HiltViewModelMap
    ViewModel filterTabViewModel(com.tortevio.storelocator.FilterTabViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.locateListViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.storelocator.list.LocateListViewModel.class) @HiltViewModelMap
    ViewModel locateListViewModel(com.tortevio.storelocator.list.LocateListViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.addressViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.storelocator.address.AddressViewModel.class) @HiltViewModelMap
    ViewModel addressViewModel(com.tortevio.storelocator.address.AddressViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.storeServicesViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.storemode.service.StoreServicesViewModel.class) @HiltViewModelMap
    ViewModel storeServicesViewModel(com.tortevio.storemode.service.StoreServicesViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.detailLoyaltyCardViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.loyalty.detail.DetailLoyaltyCardViewModel.class) @HiltViewModelMap
    ViewModel detailLoyaltyCardViewModel(com.tortevio.loyalty.detail.DetailLoyaltyCardViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.askLoyaltyCardViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.loyalty.ask.AskLoyaltyCardViewModel.class) @HiltViewModelMap
    ViewModel askLoyaltyCardViewModel(com.tortevio.loyalty.ask.AskLoyaltyCardViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.detailChallengeViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.challenge.detail.DetailChallengeViewModel.class) @HiltViewModelMap
    ViewModel detailChallengeViewModel(com.tortevio.challenge.detail.DetailChallengeViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.loyaltyScanCardViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.loyalty.LoyaltyScanCardViewModel.class) @HiltViewModelMap
    ViewModel loyaltyScanCardViewModel(com.tortevio.loyalty.LoyaltyScanCardViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.defiBeltalixViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.defiwaaoh.DefiBeltalixViewModel.class) @HiltViewModelMap
    ViewModel defiBeltalixViewModel(com.tortevio.defiwaaoh.DefiBeltalixViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.catalogZoomPageViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.catalog.zoom.CatalogZoomPageViewModel.class) @HiltViewModelMap
    ViewModel catalogZoomPageViewModel(com.tortevio.catalog.zoom.CatalogZoomPageViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.scanPriceActivityViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.scanprice.ui.ScanPriceActivityViewModel.class) @HiltViewModelMap
    ViewModel scanPriceActivityViewModel(com.tortevio.scanprice.ui.ScanPriceActivityViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.inAppUpdateActivityViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.android.inappupdate.InAppUpdateActivityViewModel.class) @HiltViewModelMap
    ViewModel inAppUpdateActivityViewModel(com.tortevio.android.inappupdate.InAppUpdateActivityViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.accountViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.account.AccountViewModel.class) @HiltViewModelMap
    ViewModel accountViewModel(com.tortevio.account.AccountViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.paymentCardsListViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.account.paymentcards.PaymentCardsListViewModel.class) @HiltViewModelMap
    ViewModel paymentCardsListViewModel(com.tortevio.account.paymentcards.PaymentCardsListViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.webviewViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.webview.fragment.WebviewViewModel.class) @HiltViewModelMap
    ViewModel webviewViewModel(com.tortevio.webview.fragment.WebviewViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.sessionDialogViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.session.dialog.SessionDialogViewModel.class) @HiltViewModelMap
    ViewModel sessionDialogViewModel(com.tortevio.session.dialog.SessionDialogViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.ratingDialogViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.online.rating.RatingDialogViewModel.class) @HiltViewModelMap
    ViewModel ratingDialogViewModel(com.tortevio.online.rating.RatingDialogViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.reserveSlotViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.online.slot.ReserveSlotViewModel.class) @HiltViewModelMap
    ViewModel reserveSlotViewModel(com.tortevio.online.slot.ReserveSlotViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.productSubstitutionViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.product.substitution.ProductSubstitutionViewModel.class) @HiltViewModelMap
    ViewModel productSubstitutionViewModel(com.tortevio.product.substitution.ProductSubstitutionViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.productSuggestViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.product.substitution.ProductSuggestViewModel.class) @HiltViewModelMap
    ViewModel productSuggestViewModel(com.tortevio.product.substitution.ProductSuggestViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.couponBottomViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.coupon.CouponBottomViewModel.class) @HiltViewModelMap
    ViewModel couponBottomViewModel(com.tortevio.coupon.CouponBottomViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.myFavoriteProductsViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.online.favorite.MyFavoriteProductsViewModel.class) @HiltViewModelMap
    ViewModel myFavoriteProductsViewModel(com.tortevio.online.favorite.MyFavoriteProductsViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.wishlistViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.online.wishlist.list.WishlistViewModel.class) @HiltViewModelMap
    ViewModel wishlistViewModel(com.tortevio.online.wishlist.list.WishlistViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.wishlistDetailViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.online.wishlist.detail.WishlistDetailViewModel.class) @HiltViewModelMap
    ViewModel wishlistDetailViewModel(com.tortevio.online.wishlist.detail.WishlistDetailViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.addProductToWishlistBottomSheetViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.android.wishlist.add.product.AddProductToWishlistBottomSheetViewModel.class) @HiltViewModelMap
    ViewModel addProductToWishlistBottomSheetViewModel(com.tortevio.android.wishlist.add.product.AddProductToWishlistBottomSheetViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.createWishlistBottomSheetDialogViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.android.wishlist.add.list.CreateWishlistBottomSheetDialogViewModel.class) @HiltViewModelMap
    ViewModel createWishlistBottomSheetDialogViewModel(com.tortevio.android.wishlist.add.list.CreateWishlistBottomSheetDialogViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.addProductToMemoViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.android.memo.add.product.AddProductToMemoViewModel.class) @HiltViewModelMap
    ViewModel addProductToMemoViewModel(com.tortevio.android.memo.add.product.AddProductToMemoViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.addListToMemoViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.android.memo.add.list.AddListToMemoViewModel.class) @HiltViewModelMap
    ViewModel addListToMemoViewModel(com.tortevio.android.memo.add.list.AddListToMemoViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.addProductZendevanViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.product.zendevan.AddProductZendevanViewModel.class) @HiltViewModelMap
    ViewModel addProductZendevanViewModel(com.tortevio.product.zendevan.AddProductZendevanViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.cancelOrderDetailViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.order.online.cancel.CancelOrderDetailViewModel.class) @HiltViewModelMap
    ViewModel cancelOrderDetailViewModel(com.tortevio.order.online.cancel.CancelOrderDetailViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.popupPushNotifViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.notification.popup.PopupPushNotifViewModel.class) @HiltViewModelMap
    ViewModel popupPushNotifViewModel(com.tortevio.notification.popup.PopupPushNotifViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.voucherActivityViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.voucher.VoucherActivityViewModel.class) @HiltViewModelMap
    ViewModel voucherActivityViewModel(com.tortevio.voucher.VoucherActivityViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.orderOnlineActivityViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.order.online.OrderOnlineActivityViewModel.class) @HiltViewModelMap
    ViewModel orderOnlineActivityViewModel(com.tortevio.order.online.OrderOnlineActivityViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.memoDetailActivityViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.android.memo.detail.MemoDetailActivityViewModel.class) @HiltViewModelMap
    ViewModel memoDetailActivityViewModel(com.tortevio.android.memo.detail.MemoDetailActivityViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.identifyAtLandmarkActivityViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.identifyatlandmark.IdentifyAtLandmarkActivityViewModel.class) @HiltViewModelMap
    ViewModel identifyAtLandmarkActivityViewModel(com.tortevio.identifyatlandmark.IdentifyAtLandmarkActivityViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.catalogActivityViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.catalog.CatalogActivityViewModel.class) @HiltViewModelMap
    ViewModel catalogActivityViewModel(com.tortevio.catalog.CatalogActivityViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.openingHoursViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.android.store.hours.OpeningHoursViewModel.class) @HiltViewModelMap
    ViewModel openingHoursViewModel(com.tortevio.android.store.hours.OpeningHoursViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.pDPViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.online.pdp.PDPViewModel.class) @HiltViewModelMap
    ViewModel pDPViewModel(com.tortevio.online.pdp.PDPViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.cancelModifyOrderDetailBottomSheetDialogViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.order.online.cancel.CancelModifyOrderDetailBottomSheetDialogViewModel.class) @HiltViewModelMap
    ViewModel cancelModifyOrderDetailBottomSheetDialogViewModel(com.tortevio.order.online.cancel.CancelModifyOrderDetailBottomSheetDialogViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.s2GViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.scan2go.S2GViewModel.class) @HiltViewModelMap
    ViewModel s2GViewModel(com.tortevio.scan2go.S2GViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.detailStoreViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.storemode.detail.DetailStoreViewModel.class) @HiltViewModelMap
    ViewModel detailStoreViewModel(com.tortevio.storemode.detail.DetailStoreViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.orderInStoreListViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.order.instore.list.OrderInStoreListViewModel.class) @HiltViewModelMap
    ViewModel orderInStoreListViewModel(com.tortevio.order.instore.list.OrderInStoreListViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.orderInStoreTicketDetailViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.order.instore.detail.OrderInStoreTicketDetailViewModel.class) @HiltViewModelMap
    ViewModel orderInStoreTicketDetailViewModel(com.tortevio.order.instore.detail.OrderInStoreTicketDetailViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.voucherDetailViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.voucher.detail.VoucherDetailViewModel.class) @HiltViewModelMap
    ViewModel voucherDetailViewModel(com.tortevio.voucher.detail.VoucherDetailViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.voucherListViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.voucher.list.VoucherListViewModel.class) @HiltViewModelMap
    ViewModel voucherListViewModel(com.tortevio.voucher.list.VoucherListViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.memoDetailFragmentViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.android.memo.detail.MemoDetailFragmentViewModel.class) @HiltViewModelMap
    ViewModel memoDetailFragmentViewModel(com.tortevio.android.memo.detail.MemoDetailFragmentViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.memoListViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.android.memo.list.MemoListViewModel.class) @HiltViewModelMap
    ViewModel memoListViewModel(com.tortevio.android.memo.list.MemoListViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.catalogDetailViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.catalog.detail.CatalogDetailViewModel.class) @HiltViewModelMap
    ViewModel catalogDetailViewModel(com.tortevio.catalog.detail.CatalogDetailViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.catalogPageListViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.catalog.detail.page.CatalogPageListViewModel.class) @HiltViewModelMap
    ViewModel catalogPageListViewModel(com.tortevio.catalog.detail.page.CatalogPageListViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.catalogListViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.catalog.list.CatalogListViewModel.class) @HiltViewModelMap
    ViewModel catalogListViewModel(com.tortevio.catalog.list.CatalogListViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.catalogProductListViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.catalog.detail.product.CatalogProductListViewModel.class) @HiltViewModelMap
    ViewModel catalogProductListViewModel(com.tortevio.catalog.detail.product.CatalogProductListViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.catalogProductDetailViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.catalog.detail.product.detail.CatalogProductDetailViewModel.class) @HiltViewModelMap
    ViewModel catalogProductDetailViewModel(com.tortevio.catalog.detail.product.detail.CatalogProductDetailViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.catalogZoomProductViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.catalog.zoom.CatalogZoomProductViewModel.class) @HiltViewModelMap
    ViewModel catalogZoomProductViewModel(com.tortevio.catalog.zoom.CatalogZoomProductViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.dashboardViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.defiwaaoh.dashboard.DashboardViewModel.class) @HiltViewModelMap
    ViewModel dashboardViewModel(com.tortevio.defiwaaoh.dashboard.DashboardViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.createLoyaltyCardHostDialogViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.loyalty.create.CreateLoyaltyCardHostDialogViewModel.class) @HiltViewModelMap
    ViewModel createLoyaltyCardHostDialogViewModel(com.tortevio.loyalty.create.CreateLoyaltyCardHostDialogViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.pinCreateLoyaltyCardViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.loyalty.create.pin.PinCreateLoyaltyCardViewModel.class) @HiltViewModelMap
    ViewModel pinCreateLoyaltyCardViewModel(com.tortevio.loyalty.create.pin.PinCreateLoyaltyCardViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.linkLoyaltyCardHostDialogViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.loyalty.link.LinkLoyaltyCardHostDialogViewModel.class) @HiltViewModelMap
    ViewModel linkLoyaltyCardHostDialogViewModel(com.tortevio.loyalty.link.LinkLoyaltyCardHostDialogViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.saveCardStepOneViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.loyalty.link.step.one.SaveCardStepOneViewModel.class) @HiltViewModelMap
    ViewModel saveCardStepOneViewModel(com.tortevio.loyalty.link.step.one.SaveCardStepOneViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.choiceTypeLoyaltyCardViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.loyalty.link.choice.ChoiceTypeLoyaltyCardViewModel.class) @HiltViewModelMap
    ViewModel choiceTypeLoyaltyCardViewModel(com.tortevio.loyalty.link.choice.ChoiceTypeLoyaltyCardViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.explainLoyaltyCardCreationViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.loyalty.create.explain.ExplainLoyaltyCardCreationViewModel.class) @HiltViewModelMap
    ViewModel explainLoyaltyCardCreationViewModel(com.tortevio.loyalty.create.explain.ExplainLoyaltyCardCreationViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.loyaltyPreferenceViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.loyalty.preference.LoyaltyPreferenceViewModel.class) @HiltViewModelMap
    ViewModel loyaltyPreferenceViewModel(com.tortevio.loyalty.preference.LoyaltyPreferenceViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.messageListViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.message.history.MessageListViewModel.class) @HiltViewModelMap
    ViewModel messageListViewModel(com.tortevio.message.history.MessageListViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.messageViewModel, separate from messageListViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.message.history.MessageViewModel.class) @HiltViewModelMap
    ViewModel messageViewModel(com.tortevio.message.history.MessageViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.preferenceCenterViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.notification.preferencecenter.PreferenceCenterViewModel.class) @HiltViewModelMap
    ViewModel preferenceCenterViewModel(com.tortevio.notification.preferencecenter.PreferenceCenterViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.formSubmitProductViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.online.form.FormSubmitProductViewModel.class) @HiltViewModelMap
    ViewModel formSubmitProductViewModel(com.tortevio.online.form.FormSubmitProductViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.notificationViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.online.notifications.NotificationViewModel.class) @HiltViewModelMap
    ViewModel notificationViewModel(com.tortevio.online.notifications.NotificationViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.subCategoriesViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.online.subcategories.SubCategoriesViewModel.class) @HiltViewModelMap
    ViewModel subCategoriesViewModel(com.tortevio.online.subcategories.SubCategoriesViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.orderDetailViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.order.online.detail.auchan.OrderDetailViewModel.class) @HiltViewModelMap
    ViewModel orderDetailViewModel(com.tortevio.order.online.detail.auchan.OrderDetailViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.orderAgainViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.order.online.again.OrderAgainViewModel.class) @HiltViewModelMap
    ViewModel orderAgainViewModel(com.tortevio.order.online.again.OrderAgainViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.orderOnlineFilterViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.order.online.filter.OrderOnlineFilterViewModel.class) @HiltViewModelMap
    ViewModel orderOnlineFilterViewModel(com.tortevio.order.online.filter.OrderOnlineFilterViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.orderOnlineListViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.order.online.list.OrderOnlineListViewModel.class) @HiltViewModelMap
    ViewModel orderOnlineListViewModel(com.tortevio.order.online.list.OrderOnlineListViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.cGUWebViewS2GViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.scan2go.cgu.CGUWebViewS2GViewModel.class) @HiltViewModelMap
    ViewModel cGUWebViewS2GViewModel(com.tortevio.scan2go.cgu.CGUWebViewS2GViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.onBoardingS2GViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.scan2go.onbaording.OnBoardingS2GViewModel.class) @HiltViewModelMap
    ViewModel onBoardingS2GViewModel(com.tortevio.scan2go.onbaording.OnBoardingS2GViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.locatorS2GViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.scan2go.locator.LocatorS2GViewModel.class) @HiltViewModelMap
    ViewModel locatorS2GViewModel(com.tortevio.scan2go.locator.LocatorS2GViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.cartS2GViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.scan2go.cart.CartS2GViewModel.class) @HiltViewModelMap
    ViewModel cartS2GViewModel(com.tortevio.scan2go.cart.CartS2GViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.recapPaymentS2GViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.scan2go.payment.RecapPaymentS2GViewModel.class) @HiltViewModelMap
    ViewModel recapPaymentS2GViewModel(com.tortevio.scan2go.payment.RecapPaymentS2GViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.endPaymentS2GViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.scan2go.payment.EndPaymentS2GViewModel.class) @HiltViewModelMap
    ViewModel endPaymentS2GViewModel(com.tortevio.scan2go.payment.EndPaymentS2GViewModel viewModel);

    /**
     * Its key-set entry is ViewModelKeys.scanPriceViewModel, separate from the activity's
     * scanPriceActivityViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.tortevio.scanprice.ui.ScanPriceViewModel.class) @HiltViewModelMap
    ViewModel scanPriceViewModel(com.tortevio.scanprice.ui.ScanPriceViewModel viewModel);

  }

  /** The key set by which DefaultViewModelFactories tells the @HiltViewModel classes from the others. */
  @Module
  static final class ViewModelKeys {
    /**
     * Each method here returns true; only the presence of the class-name key is read, and the
     * instance comes from ViewModelBindings.launchViewModel.
     */
    @Provides @IntoMap @LazyClassKey(LaunchViewModel.class) @HiltViewModelMap.KeySet
    static Boolean launchViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.bottomBarViewModel.
     */
    @Provides @IntoMap @LazyClassKey(BottomBarViewModel.class) @HiltViewModelMap.KeySet
    static Boolean bottomBarViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.toolbarViewModel.
     */
    @Provides @IntoMap @LazyClassKey(ToolbarViewModel.class) @HiltViewModelMap.KeySet
    static Boolean toolbarViewModel() {
      return true;
    }
    /**
     * Its instance binding is ViewModelBindings.variantViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.product.variant.ui.VariantViewModel.class) @HiltViewModelMap.KeySet
    static Boolean variantViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.pririVanViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.online.selector.PririVanViewModel.class) @HiltViewModelMap.KeySet
    static Boolean pririVanViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.productOfferViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.product.offer.ProductOfferViewModel.class) @HiltViewModelMap.KeySet
    static Boolean productOfferViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.pLPViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.online.plp.PLPViewModel.class) @HiltViewModelMap.KeySet
    static Boolean pLPViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.filterViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.filter.products.FilterViewModel.class) @HiltViewModelMap.KeySet
    static Boolean filterViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.sortViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.sort.SortViewModel.class) @HiltViewModelMap.KeySet
    static Boolean sortViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.popupComponentViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.online.popup.PopupComponentViewModel.class) @HiltViewModelMap.KeySet
    static Boolean popupComponentViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.bannersViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.online.banners.BannersViewModel.class) @HiltViewModelMap.KeySet
    static Boolean bannersViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.homePageViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.online.home.HomePageViewModel.class) @HiltViewModelMap.KeySet
    static Boolean homePageViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.storeLocatorActivityViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.storelocator.StoreLocatorActivityViewModel.class) @HiltViewModelMap.KeySet
    static Boolean storeLocatorActivityViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.filterTabViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.storelocator.FilterTabViewModel.class) @HiltViewModelMap.KeySet
    static Boolean filterTabViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.locateListViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.storelocator.list.LocateListViewModel.class) @HiltViewModelMap.KeySet
    static Boolean locateListViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.addressViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.storelocator.address.AddressViewModel.class) @HiltViewModelMap.KeySet
    static Boolean addressViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.storeServicesViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.storemode.service.StoreServicesViewModel.class) @HiltViewModelMap.KeySet
    static Boolean storeServicesViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.detailLoyaltyCardViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.loyalty.detail.DetailLoyaltyCardViewModel.class) @HiltViewModelMap.KeySet
    static Boolean detailLoyaltyCardViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.askLoyaltyCardViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.loyalty.ask.AskLoyaltyCardViewModel.class) @HiltViewModelMap.KeySet
    static Boolean askLoyaltyCardViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.detailChallengeViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.challenge.detail.DetailChallengeViewModel.class) @HiltViewModelMap.KeySet
    static Boolean detailChallengeViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.loyaltyScanCardViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.loyalty.LoyaltyScanCardViewModel.class) @HiltViewModelMap.KeySet
    static Boolean loyaltyScanCardViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.defiBeltalixViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.defiwaaoh.DefiBeltalixViewModel.class) @HiltViewModelMap.KeySet
    static Boolean defiBeltalixViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.catalogZoomPageViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.catalog.zoom.CatalogZoomPageViewModel.class) @HiltViewModelMap.KeySet
    static Boolean catalogZoomPageViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.scanPriceActivityViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.scanprice.ui.ScanPriceActivityViewModel.class) @HiltViewModelMap.KeySet
    static Boolean scanPriceActivityViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.inAppUpdateActivityViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.android.inappupdate.InAppUpdateActivityViewModel.class) @HiltViewModelMap.KeySet
    static Boolean inAppUpdateActivityViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.accountViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.account.AccountViewModel.class) @HiltViewModelMap.KeySet
    static Boolean accountViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.paymentCardsListViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.account.paymentcards.PaymentCardsListViewModel.class) @HiltViewModelMap.KeySet
    static Boolean paymentCardsListViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.webviewViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.webview.fragment.WebviewViewModel.class) @HiltViewModelMap.KeySet
    static Boolean webviewViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.sessionDialogViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.session.dialog.SessionDialogViewModel.class) @HiltViewModelMap.KeySet
    static Boolean sessionDialogViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.ratingDialogViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.online.rating.RatingDialogViewModel.class) @HiltViewModelMap.KeySet
    static Boolean ratingDialogViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.reserveSlotViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.online.slot.ReserveSlotViewModel.class) @HiltViewModelMap.KeySet
    static Boolean reserveSlotViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.productSubstitutionViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.product.substitution.ProductSubstitutionViewModel.class) @HiltViewModelMap.KeySet
    static Boolean productSubstitutionViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.productSuggestViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.product.substitution.ProductSuggestViewModel.class) @HiltViewModelMap.KeySet
    static Boolean productSuggestViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.couponBottomViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.coupon.CouponBottomViewModel.class) @HiltViewModelMap.KeySet
    static Boolean couponBottomViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.myFavoriteProductsViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.online.favorite.MyFavoriteProductsViewModel.class) @HiltViewModelMap.KeySet
    static Boolean myFavoriteProductsViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.wishlistViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.online.wishlist.list.WishlistViewModel.class) @HiltViewModelMap.KeySet
    static Boolean wishlistViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.wishlistDetailViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.online.wishlist.detail.WishlistDetailViewModel.class) @HiltViewModelMap.KeySet
    static Boolean wishlistDetailViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.addProductToWishlistBottomSheetViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.android.wishlist.add.product.AddProductToWishlistBottomSheetViewModel.class) @HiltViewModelMap.KeySet
    static Boolean addProductToWishlistBottomSheetViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.createWishlistBottomSheetDialogViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.android.wishlist.add.list.CreateWishlistBottomSheetDialogViewModel.class) @HiltViewModelMap.KeySet
    static Boolean createWishlistBottomSheetDialogViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.addProductToMemoViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.android.memo.add.product.AddProductToMemoViewModel.class) @HiltViewModelMap.KeySet
    static Boolean addProductToMemoViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.addListToMemoViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.android.memo.add.list.AddListToMemoViewModel.class) @HiltViewModelMap.KeySet
    static Boolean addListToMemoViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.addProductZendevanViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.product.zendevan.AddProductZendevanViewModel.class) @HiltViewModelMap.KeySet
    static Boolean addProductZendevanViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.cancelOrderDetailViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.order.online.cancel.CancelOrderDetailViewModel.class) @HiltViewModelMap.KeySet
    static Boolean cancelOrderDetailViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.popupPushNotifViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.notification.popup.PopupPushNotifViewModel.class) @HiltViewModelMap.KeySet
    static Boolean popupPushNotifViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.voucherActivityViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.voucher.VoucherActivityViewModel.class) @HiltViewModelMap.KeySet
    static Boolean voucherActivityViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.orderOnlineActivityViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.order.online.OrderOnlineActivityViewModel.class) @HiltViewModelMap.KeySet
    static Boolean orderOnlineActivityViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.memoDetailActivityViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.android.memo.detail.MemoDetailActivityViewModel.class) @HiltViewModelMap.KeySet
    static Boolean memoDetailActivityViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.identifyAtLandmarkActivityViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.identifyatlandmark.IdentifyAtLandmarkActivityViewModel.class) @HiltViewModelMap.KeySet
    static Boolean identifyAtLandmarkActivityViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.catalogActivityViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.catalog.CatalogActivityViewModel.class) @HiltViewModelMap.KeySet
    static Boolean catalogActivityViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.openingHoursViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.android.store.hours.OpeningHoursViewModel.class) @HiltViewModelMap.KeySet
    static Boolean openingHoursViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.pDPViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.online.pdp.PDPViewModel.class) @HiltViewModelMap.KeySet
    static Boolean pDPViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.cancelModifyOrderDetailBottomSheetDialogViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.order.online.cancel.CancelModifyOrderDetailBottomSheetDialogViewModel.class) @HiltViewModelMap.KeySet
    static Boolean cancelModifyOrderDetailBottomSheetDialogViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.s2GViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.scan2go.S2GViewModel.class) @HiltViewModelMap.KeySet
    static Boolean s2GViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.detailStoreViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.storemode.detail.DetailStoreViewModel.class) @HiltViewModelMap.KeySet
    static Boolean detailStoreViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.orderInStoreListViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.order.instore.list.OrderInStoreListViewModel.class) @HiltViewModelMap.KeySet
    static Boolean orderInStoreListViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.orderInStoreTicketDetailViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.order.instore.detail.OrderInStoreTicketDetailViewModel.class) @HiltViewModelMap.KeySet
    static Boolean orderInStoreTicketDetailViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.voucherDetailViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.voucher.detail.VoucherDetailViewModel.class) @HiltViewModelMap.KeySet
    static Boolean voucherDetailViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.voucherListViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.voucher.list.VoucherListViewModel.class) @HiltViewModelMap.KeySet
    static Boolean voucherListViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.memoDetailFragmentViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.android.memo.detail.MemoDetailFragmentViewModel.class) @HiltViewModelMap.KeySet
    static Boolean memoDetailFragmentViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.memoListViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.android.memo.list.MemoListViewModel.class) @HiltViewModelMap.KeySet
    static Boolean memoListViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.catalogDetailViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.catalog.detail.CatalogDetailViewModel.class) @HiltViewModelMap.KeySet
    static Boolean catalogDetailViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.catalogPageListViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.catalog.detail.page.CatalogPageListViewModel.class) @HiltViewModelMap.KeySet
    static Boolean catalogPageListViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.catalogListViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.catalog.list.CatalogListViewModel.class) @HiltViewModelMap.KeySet
    static Boolean catalogListViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.catalogProductListViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.catalog.detail.product.CatalogProductListViewModel.class) @HiltViewModelMap.KeySet
    static Boolean catalogProductListViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.catalogProductDetailViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.catalog.detail.product.detail.CatalogProductDetailViewModel.class) @HiltViewModelMap.KeySet
    static Boolean catalogProductDetailViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.catalogZoomProductViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.catalog.zoom.CatalogZoomProductViewModel.class) @HiltViewModelMap.KeySet
    static Boolean catalogZoomProductViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.dashboardViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.defiwaaoh.dashboard.DashboardViewModel.class) @HiltViewModelMap.KeySet
    static Boolean dashboardViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.createLoyaltyCardHostDialogViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.loyalty.create.CreateLoyaltyCardHostDialogViewModel.class) @HiltViewModelMap.KeySet
    static Boolean createLoyaltyCardHostDialogViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.pinCreateLoyaltyCardViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.loyalty.create.pin.PinCreateLoyaltyCardViewModel.class) @HiltViewModelMap.KeySet
    static Boolean pinCreateLoyaltyCardViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.linkLoyaltyCardHostDialogViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.loyalty.link.LinkLoyaltyCardHostDialogViewModel.class) @HiltViewModelMap.KeySet
    static Boolean linkLoyaltyCardHostDialogViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.saveCardStepOneViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.loyalty.link.step.one.SaveCardStepOneViewModel.class) @HiltViewModelMap.KeySet
    static Boolean saveCardStepOneViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.choiceTypeLoyaltyCardViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.loyalty.link.choice.ChoiceTypeLoyaltyCardViewModel.class) @HiltViewModelMap.KeySet
    static Boolean choiceTypeLoyaltyCardViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.explainLoyaltyCardCreationViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.loyalty.create.explain.ExplainLoyaltyCardCreationViewModel.class) @HiltViewModelMap.KeySet
    static Boolean explainLoyaltyCardCreationViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.loyaltyPreferenceViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.loyalty.preference.LoyaltyPreferenceViewModel.class) @HiltViewModelMap.KeySet
    static Boolean loyaltyPreferenceViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.messageListViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.message.history.MessageListViewModel.class) @HiltViewModelMap.KeySet
    static Boolean messageListViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.messageViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.message.history.MessageViewModel.class) @HiltViewModelMap.KeySet
    static Boolean messageViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.preferenceCenterViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.notification.preferencecenter.PreferenceCenterViewModel.class) @HiltViewModelMap.KeySet
    static Boolean preferenceCenterViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.formSubmitProductViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.online.form.FormSubmitProductViewModel.class) @HiltViewModelMap.KeySet
    static Boolean formSubmitProductViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.notificationViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.online.notifications.NotificationViewModel.class) @HiltViewModelMap.KeySet
    static Boolean notificationViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.subCategoriesViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.online.subcategories.SubCategoriesViewModel.class) @HiltViewModelMap.KeySet
    static Boolean subCategoriesViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.orderDetailViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.order.online.detail.auchan.OrderDetailViewModel.class) @HiltViewModelMap.KeySet
    static Boolean orderDetailViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.orderAgainViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.order.online.again.OrderAgainViewModel.class) @HiltViewModelMap.KeySet
    static Boolean orderAgainViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.orderOnlineFilterViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.order.online.filter.OrderOnlineFilterViewModel.class) @HiltViewModelMap.KeySet
    static Boolean orderOnlineFilterViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.orderOnlineListViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.order.online.list.OrderOnlineListViewModel.class) @HiltViewModelMap.KeySet
    static Boolean orderOnlineListViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.cGUWebViewS2GViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.scan2go.cgu.CGUWebViewS2GViewModel.class) @HiltViewModelMap.KeySet
    static Boolean cGUWebViewS2GViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.onBoardingS2GViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.scan2go.onbaording.OnBoardingS2GViewModel.class) @HiltViewModelMap.KeySet
    static Boolean onBoardingS2GViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.locatorS2GViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.scan2go.locator.LocatorS2GViewModel.class) @HiltViewModelMap.KeySet
    static Boolean locatorS2GViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.cartS2GViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.scan2go.cart.CartS2GViewModel.class) @HiltViewModelMap.KeySet
    static Boolean cartS2GViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.recapPaymentS2GViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.scan2go.payment.RecapPaymentS2GViewModel.class) @HiltViewModelMap.KeySet
    static Boolean recapPaymentS2GViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.endPaymentS2GViewModel.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.scan2go.payment.EndPaymentS2GViewModel.class) @HiltViewModelMap.KeySet
    static Boolean endPaymentS2GViewModel() {
      return true;
    }

    /**
     * Its instance binding is ViewModelBindings.scanPriceViewModel, the last pair of the two
     * modules.
     */
    @Provides @IntoMap @LazyClassKey(com.tortevio.scanprice.ui.ScanPriceViewModel.class) @HiltViewModelMap.KeySet
    static Boolean scanPriceViewModel() {
      return true;
    }

  }
}
