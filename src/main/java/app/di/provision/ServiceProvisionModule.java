package app.di.provision;

import checks.ClassNameMapper;

import factories.ClassKeyProvider;

import com.tortevio.environment.model.Environment;

import http.HttpClient;

import app.api.ReceiptsApi;

import retrofit2.Retrofit;

/**
 * Returns a ReceiptsApi built by createLoyaltyApi, the same type provideCache takes as loyaltyApi.
 */
public final class ServiceProvisionModule implements ClassKeyProvider {
  public static ReceiptsApi provideService(Environment environment, HttpClient client,
      Retrofit.Builder builder) {
    return ClassNameMapper.checkNotNull(ApiModule.instance.createLoyaltyApi(environment, client, builder));
  }
}
