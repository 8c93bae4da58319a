package app.loyalty.factory;

import dagger.internal.Preconditions;

import app.loyalty.api.PasskitApi;
import app.network.interceptors.GraviteeInterceptorFactory;
import app.environment2.EnvironmentRepository;

import dagger.internal.Factory;

import com.tortevio.android.loyalty.di.LoyaltyRepositoryModule;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class ServiceRepositoryProvider implements Factory {
  /**
   * Builds the PasskitApi from an EnvironmentRepository, not an Environment, plus the interceptor
   * factory and client; the result passes through Preconditions.checkNotNullFromProvides.
   */
  public static PasskitApi provideServiceRepository(
      EnvironmentRepository environmentRepository,
      GraviteeInterceptorFactory graviteeInterceptorFactory, OkHttpClient okHttpClient,
      Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(LoyaltyRepositoryModule.INSTANCE.provideWalletService(environmentRepository, graviteeInterceptorFactory, okHttpClient, builder));
  }
}
