/*
 * Exposes a static provider for an InterstitialPopupSource. The eight dependencies it takes go
 * unchanged to ServiceModule.createSessionService, and the result passes through
 * Preconditions.checkNotNullFromProvides before it is returned.
 */
package app.di4;

import app.auth2.AuthRepository;
import app.ids.misc.XuaDeviceRepository;
import app.interstitial.InterstitialApi;
import journey.JourneyRepository;
import app.loyalty.LoyaltyService;
import app.interstitial.popup.InterstitialPopupSource;
import app.remoteconfig.RemoteConfig;
import app.session.SessionTracker;
import app.storage2.KeyValueStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class MapRepositoryModule implements Factory {
  /**
   * Nothing here caches the source, so each call goes to createSessionService again; keeping a
   * single instance is up to the caller.
   */
  public static InterstitialPopupSource provideSessionService(ServiceModule serviceModule,
      SessionTracker sessionTracker, RemoteConfig remoteConfig, AuthRepository authRepository,
      LoyaltyService loyaltyService, KeyValueStore secureStorage, JourneyRepository journeyRepository,
      XuaDeviceRepository deviceIdRepository, InterstitialApi interstitialApi) {
    return Preconditions.checkNotNullFromProvides(serviceModule.createSessionService(sessionTracker, remoteConfig, authRepository, loyaltyService, secureStorage, journeyRepository, deviceIdRepository, interstitialApi));
  }
}
