/*
 * Creates DetailStoreViewModel instances from six dependencies: remote config, store provider,
 * catalog repository, loyalty service, S2G repository and analytics manager. The factory keeps one
 * provider per dependency, and on each get it asks every provider for a value and passes the
 * values in a fixed order to newInstance, which calls the view model's constructor. create builds
 * the factory itself from the same providers, and newInstance can be called directly when the
 * dependencies are already at hand.
 */
package com.tortevio.storemode.detail;

import app.loyalty.LoyaltyService;

import store.location.StoreProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.remoteconfig.RemoteConfig;

import app.catalog3.CatalogRepository;

import app.analytics2.AnalyticsManager;

import com.tortevio.scan2go.S2GRepository;

public final class DetailStoreViewModel_Factory implements Factory<DetailStoreViewModel> {
  private final Provider<RemoteConfig> configManagerProvider;

  private final Provider<StoreProvider> storeRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<LoyaltyService> loyaltyRepositoryProvider;

  private final Provider<S2GRepository> scan2GoRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DetailStoreViewModel_Factory(Provider<RemoteConfig> configManagerProvider,
      Provider<StoreProvider> storeRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<LoyaltyService> loyaltyRepositoryProvider,
      Provider<S2GRepository> scan2GoRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.scan2GoRepositoryProvider = scan2GoRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public DetailStoreViewModel get() {
    // Every call builds a new view model and calls each provider again, so whether the
    // dependencies are shared is up to the providers.
    return newInstance(configManagerProvider.get(), storeRepositoryProvider.get(), catalogRepositoryProvider.get(), loyaltyRepositoryProvider.get(), scan2GoRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static DetailStoreViewModel_Factory create(
      Provider<RemoteConfig> configManagerProvider,
      Provider<StoreProvider> storeRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<LoyaltyService> loyaltyRepositoryProvider,
      Provider<S2GRepository> scan2GoRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DetailStoreViewModel_Factory(configManagerProvider, storeRepositoryProvider, catalogRepositoryProvider, loyaltyRepositoryProvider, scan2GoRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * This is the only place that calls the constructor, so its argument order must match the
   * constructor's parameters.
   */
  public static DetailStoreViewModel newInstance(RemoteConfig configManager,
      StoreProvider storeRepository, CatalogRepository catalogRepository,
      LoyaltyService loyaltyRepository, S2GRepository scan2GoRepository,
      AnalyticsManager analyticsManager) {
    return new DetailStoreViewModel(configManager, storeRepository, catalogRepository, loyaltyRepository, scan2GoRepository, analyticsManager);
  }
}
