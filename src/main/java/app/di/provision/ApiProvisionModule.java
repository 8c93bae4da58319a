/*
 * Static provider of OrderApi: it delegates creation to ApiModule.INSTANCE with the environment,
 * HTTP client and Retrofit builder, and Preconditions.checkNotNull rejects a null result.
 */
package app.di.provision;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import app.api.OrderApi;

import com.tortevio.environment.model.Environment;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class ApiProvisionModule implements Factory {
  public static OrderApi provideApi(Environment environment, OkHttpClient client,
      Retrofit.Builder builder) {
    return Preconditions.checkNotNull(ApiModule.INSTANCE.createOrderApi(environment, client, builder));
  }
}
