package app.loyalty.factory;

import dagger.internal.Preconditions;

import app.loyalty.api.LoyaltyCardApi;

import dagger.internal.Factory;

import com.tortevio.android.loyalty.di.LoyaltyRepositoryModule;
import com.tortevio.environment.model.Environment;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class ApiServiceProvider implements Factory {
  /**
   * Builds the LoyaltyCardApi; the module method it calls is named provideLoyaltyService, and the
   * result passes through Preconditions.checkNotNullFromProvides.
   */
  public static LoyaltyCardApi provideApiService(Environment environment,
      OkHttpClient okHttpClient, Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(LoyaltyRepositoryModule.INSTANCE.provideLoyaltyService(environment, okHttpClient, builder));
  }
}
