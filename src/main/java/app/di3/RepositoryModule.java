/*
 * Static Dagger-style provider whose one method forwards its inputs to
 * AuthModule.provideHttpClient and returns the resulting client only if it is non-null.
 */
package app.di3;

import app.auth2.AuthRepository;
import app.network.interceptors.AppCheckAuthenticator;
import app.network.interceptors.ConsentHeaderInterceptor;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class RepositoryModule implements Factory {
    /**
     * Returns a OkHttpClient that AuthModule builds from base, adding the repository, authenticator and
     * consent interceptor.
     */
    public static OkHttpClient provideRepository(
            AuthModule module, OkHttpClient base, AuthRepository repo,
            AppCheckAuthenticator authenticator, ConsentHeaderInterceptor consentInterceptor) {
        // checkNotNullFromProvides throws NullPointerException on a null client, so no dependent
        // is injected with null from this provider.
        return Preconditions.checkNotNullFromProvides(
                module.provideHttpClient(base, repo, authenticator, consentInterceptor));
    }
}
