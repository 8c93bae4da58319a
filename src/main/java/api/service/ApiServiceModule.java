/*
 * Supplies the VoucherApi for dependency injection by passing every argument unchanged to
 * ServiceFactory.INSTANCE.createService and wrapping the result in a not-null check.
 */
package api.service;

import app.network.interceptors.GraviteeInterceptorFactory;

import app.environment2.EnvironmentRepository;

import com.tortevio.environment.model.Environment;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import voucher.VoucherApi;

public abstract class ApiServiceModule implements Factory {
    public static VoucherApi provideApiService(GraviteeInterceptorFactory graviteeInterceptorFactory, EnvironmentRepository environmentRepository, Environment environment, OkHttpClient client, Retrofit.Builder retrofitBuilder) {
        // checkNotNullFromProvides throws if createService returns null, so injection fails here
        // instead of handing null to consumers.
        return Preconditions.checkNotNullFromProvides(ServiceFactory.INSTANCE.createService(graviteeInterceptorFactory, environmentRepository, environment, client, retrofitBuilder));
    }
}
