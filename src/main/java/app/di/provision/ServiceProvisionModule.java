/*
 * Static provider of ReceiptsApi: it delegates to ApiModule.INSTANCE.createLoyaltyApi with the
 * environment, HTTP client and Retrofit builder, and Preconditions.checkNotNull rejects a null
 * result.
 */
package app.di.provision;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.tortevio.environment.model.Environment;

import okhttp3.OkHttpClient;

import app.api.ReceiptsApi;

import retrofit2.Retrofit;

public abstract class ServiceProvisionModule implements Factory {
  public static ReceiptsApi provideService(Environment environment, OkHttpClient client,
      Retrofit.Builder builder) {
    return Preconditions.checkNotNull(ApiModule.INSTANCE.createLoyaltyApi(environment, client, builder));
  }
}
