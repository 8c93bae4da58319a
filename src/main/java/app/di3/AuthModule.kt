/*
 * Builds the authentication objects: a Retrofit AuthService aimed at the keycloak URL, an
 * AuthRepositoryImpl that uses that service, the browser-tabs object taken from the repository,
 * and an OkHttpClient that adds auth and consent headers plus challenge handling. The AuthService
 * takes the plain OkHttpClient, while the decorated client needs the repository, so the service
 * has to be built before the repository and the decorated client after it.
 */
package app.di3

import android.content.Context
import app.auth2.AuthRepository
import app.auth2.AuthRepositoryImpl
import app.ids.misc.XuaDeviceRepository
import app.network.interceptors.AppCheckAuthenticator as AppCheckAuthenticatorImpl
import app.network.interceptors.ConsentHeaderInterceptor
import app.storage2.KeyValueStore
import auth.AuthService
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.json.Json
import com.tortevio.environment.model.Environment
import retrofit2.converter.moshi.MoshiConverterFactory
import network.auth.AppCheckAuthenticator
import network.auth.AuthInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class AuthModule {

    fun provideAuthRepository(
            context: Context,
            environment: Environment,
            sharedPreferences: KeyValueStore,
            xuaDeviceRepository: XuaDeviceRepository,
            authService: AuthService
    ): AuthRepository {
        return AuthRepositoryImpl(context, environment, sharedPreferences, xuaDeviceRepository, authService)
    }

    fun provideAuthService(env: Environment, okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): AuthService {
        // Retrofit.Builder setters change the instance passed in, so this base URL and Moshi
        // converter stay on that builder for any later caller.
        return retrofitBuilder
                .client(okHttpClient)
                .baseUrl(env.urls.keycloak)
                .addConverterFactory(MoshiConverterFactory.create(Json.moshi))
                .build()
                .create(AuthService::class.java)
    }

    fun provideBrowserTabsSession(authRepository: AuthRepository): BrowserTabs {
        return authRepository.getBrowserTabsManager()
    }

    fun provideHttpClient(
        okHttpClient: OkHttpClient,
        authRepository: AuthRepository,
        appCheckAuthenticatorDecorator: AppCheckAuthenticatorImpl,
        appHeaderInterceptor: ConsentHeaderInterceptor

    ) : OkHttpClient {
        return okHttpClient.newBuilder().apply {
            // Index 0 runs AuthInterceptor before the interceptors copied from okHttpClient; the
            // consent interceptor is appended after them.
            interceptors().add(0, AuthInterceptor(authRepository))
            interceptors().add(appHeaderInterceptor)
        }.authenticator(AppCheckAuthenticator(authRepository, appCheckAuthenticatorDecorator)).build()
    }
}
