/*
 * Exposes one static factory for the LoyaltyPreferencesApi. The method name and the module call
 * differ: it calls provideBffLoyaltyService, passing environment, HTTP client and Retrofit builder
 * in that order. The class is abstract, so it is reached through this static method.
 */
package app.loyalty.factory;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.tortevio.android.loyalty.di.LoyaltyRepositoryModule;
import com.tortevio.environment.model.Environment;

import okhttp3.OkHttpClient;

import loyalty.api.LoyaltyPreferencesApi;

import retrofit2.Retrofit;

public abstract class EnvironmentRepositoryProvider implements Factory {
  /**
   * Builds the LoyaltyPreferencesApi from the module singleton and returns it after passing it
   * through Preconditions.checkNotNullFromProvides.
   */
  public static LoyaltyPreferencesApi provideEnvironmentRepository(Environment environment,
      OkHttpClient okHttpClient, Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(LoyaltyRepositoryModule.INSTANCE.provideBffLoyaltyService(environment, okHttpClient, builder));
  }
}
