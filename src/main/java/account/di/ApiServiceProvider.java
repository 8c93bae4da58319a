/*
 * Exposes a static provider that passes the HTTP client, environment repository, interceptor
 * factory and Retrofit builder to AccountModule.INSTANCE and returns its AccountApi, failing
 * through Preconditions.checkNotNullFromProvides if the result is null.
 */
package account.di;

import accountapi.AccountApi;
import dagger.internal.Preconditions;
import app.environment2.EnvironmentRepository;
import app.network.interceptors.GraviteeInterceptorFactory;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class ApiServiceProvider implements Factory {
    public static AccountApi provideService(OkHttpClient client, EnvironmentRepository environmentRepository, GraviteeInterceptorFactory factory, Retrofit.Builder builder) {
        return Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideAccountService(client, environmentRepository, factory, builder));
    }
}
