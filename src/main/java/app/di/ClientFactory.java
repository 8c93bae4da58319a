/*
 * Supplies a NavigationApi by handing its four arguments to AppModule.INSTANCE.createBffApi and
 * passing the result through Preconditions.checkNotNull before returning it.
 */
package app.di;

import app.crm.api.NavigationApi;

import app.environment2.EnvironmentRepository;

import app.network.interceptors.GraviteeInterceptorFactory;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class ClientFactory implements Factory {

  public static NavigationApi create(EnvironmentRepository environmentRepository, OkHttpClient okHttpClient, GraviteeInterceptorFactory graviteeInterceptorFactory, Retrofit.Builder retrofit) {
    // Arguments are forwarded by position, so this parameter order must stay in step with
    // createBffApi.
    return Preconditions.checkNotNull(AppModule.INSTANCE.createBffApi(environmentRepository, okHttpClient, graviteeInterceptorFactory, retrofit));
  }
}
