package app.di4;

import app.environment2.EnvironmentRepository;
import app.interstitial.InterstitialApi;
import app.network.interceptors.GraviteeInterceptorFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides the interstitial API from {@link ServiceModule}.
 */
public abstract class ApiModule implements Factory {
  /**
   * Provides the interstitial API.
   *
   * @param serviceModule The module that creates the service
   * @param interceptorFactory The interceptor factory
   * @param environmentRepository The environment repository
   * @param client The HTTP client
   * @param retrofit The Retrofit builder
   * @return InterstitialApi The service for interacting with the interstitial service
   */
  public static InterstitialApi provideApiService(ServiceModule serviceModule,
      GraviteeInterceptorFactory interceptorFactory, EnvironmentRepository environmentRepository,
      OkHttpClient client, Retrofit.Builder retrofit) {
    // All four arguments go unchanged to createInterstitialService. Nothing here caches the
    // result, so keeping a single instance is up to the caller. The result passes through Preconditions.checkNotNullFromProvides
    // before it is returned.
    return Preconditions.checkNotNullFromProvides(serviceModule.createInterstitialService(interceptorFactory, environmentRepository, client, retrofit));
  }
}
