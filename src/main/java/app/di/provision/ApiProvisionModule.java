package app.di.provision;

import checks.ClassNameMapper;

import factories.ClassKeyProvider;

import app.api.OrderApi;

import com.tortevio.environment.model.Environment;

import http.HttpClient;

import retrofit2.Retrofit;

/**
 * Static provider; the OrderApi is built by ApiModule.instance from the given environment, client
 * and builder.
 */
public final class ApiProvisionModule implements ClassKeyProvider {
  public static OrderApi provideApi(Environment environment, HttpClient client,
      Retrofit.Builder builder) {
    return ClassNameMapper.checkNotNull(ApiModule.instance.createOrderApi(environment, client, builder));
  }
}
