package app.loyalty.factory;

import ah.b_2;

import bh.a_2;

import com.tortevio.android.loyalty.di.LoyaltyRepositoryModule;
import com.tortevio.environment.model.Environment;

import hj.z_2;

import loyalty.api.LoyaltyPreferencesApi;

import retrofit2.Retrofit;

/**
 * Its only member is a static factory, so it can be called without creating an instance.
 */
public final class EnvironmentRepositoryProvider implements a_2 {
  /**
   * Builds the LoyaltyPreferencesApi from the module singleton and returns it after passing it
   * through b_2.d.
   */
  public static LoyaltyPreferencesApi provideEnvironmentRepository(Environment environment,
      z_2 okHttpClient, Retrofit.Builder builder) {
    return b_2.d(LoyaltyRepositoryModule.INSTANCE.provideBffLoyaltyService(environment, okHttpClient, builder));
  }
}
