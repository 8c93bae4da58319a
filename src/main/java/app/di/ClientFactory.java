package app.di;

import app.crm.api.NavigationApi;

import app.environment2.EnvironmentRepository;

import app.network.interceptors.GraviteeInterceptorFactory;

import checks.ClassNameMapper;

import okhttp3.OkHttpClient;

import inject.ClassKeyProvider;

import retrofit2.Retrofit;

public final class ClientFactory implements ClassKeyProvider {

  /**
   * Produces the NavigationApi through AppModule.createBffApi. PresenterFactory takes this same
   * type as its bffApi argument.
   */
  public static NavigationApi create(EnvironmentRepository environmentRepository, OkHttpClient okHttpClient, GraviteeInterceptorFactory graviteeInterceptorFactory, Retrofit.Builder retrofit) {
    return ClassNameMapper.checkNotNull(AppModule.instance.createBffApi(environmentRepository, okHttpClient, graviteeInterceptorFactory, retrofit));
  }
}
