package app.loyalty.factory;

import ah.b_2;

import app.loyalty.api.PasskitApi;
import app.network.interceptors.GraviteeInterceptorFactory;
import app.environment2.EnvironmentRepository;

import bh.a_2;

import com.tortevio.android.loyalty.di.LoyaltyRepositoryModule;

import hj.z_2;

import retrofit2.Retrofit;

public final class ServiceRepositoryProvider implements a_2 {
  /**
   * Builds the PasskitApi from an EnvironmentRepository, not an Environment, plus the interceptor
   * factory and client; the result passes through b_2.d.
   */
  public static PasskitApi provideServiceRepository(
      EnvironmentRepository environmentRepository,
      GraviteeInterceptorFactory graviteeInterceptorFactory, z_2 okHttpClient,
      Retrofit.Builder builder) {
    return b_2.d(LoyaltyRepositoryModule.INSTANCE.provideWalletService(environmentRepository, graviteeInterceptorFactory, okHttpClient, builder));
  }
}
