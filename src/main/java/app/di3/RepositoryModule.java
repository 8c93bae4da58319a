package app.di3;

import app.auth2.AuthRepository;
import app.network.interceptors.AppCheckAuthenticator;
import app.network.interceptors.ConsentHeaderInterceptor;

import hj.z_2;

public final class RepositoryModule implements bh.a_2 {
    /**
     * Returns a z_2 that AuthModule builds from base, adding the repository, authenticator and
     * consent interceptor.
     */
    public static z_2 provideRepository(
            AuthModule module, z_2 base, AuthRepository repo,
            AppCheckAuthenticator authenticator, ConsentHeaderInterceptor consentInterceptor) {
        return ah.b_2.d(
                module.provideHttpClient(base, repo, authenticator, consentInterceptor));
    }
}
