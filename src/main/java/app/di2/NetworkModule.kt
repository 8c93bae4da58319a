/*
 * Assembles the HTTP stack from provider methods: repositories go into an authenticator and header
 * interceptors, those are installed on one OkHttpClient, and that client is wrapped in a Retrofit
 * builder with an RxJava3 call adapter. EnvironmentRepository feeds the authenticator, the user
 * agent interceptor and the interceptor factory, while ConsentRepository feeds the consent header
 * interceptor. The interceptors must be built before the client, and the client before the
 * Retrofit builder.
 */
package app.di2

import android.content.Context
import app.consent.onetrust.ConsentRepository
import app.environment2.EnvironmentRepository
import app.lastevent.LastEventManager
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import app.network.interceptors.AppCheckAuthenticator
import app.network.interceptors.ConsentHeaderInterceptor
import app.network.interceptors.GraviteeInterceptorFactory
import app.network.interceptors.RequestLoggingInterceptor
import app.network.interceptors.UserAgentInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class NetworkModule {

    /**
     * The comparison is case-sensitive (ignoreCase is false) and the two literals differ, so as
     * written the level is NONE; BODY would apply only if they matched.
     */
    private fun createBodyLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = if ("prod".equals("qa", false)) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
        }
    }

    fun provideAppCheckAuthenticatorDecorator(environmentRepository: EnvironmentRepository): AppCheckAuthenticator {
        return AppCheckAuthenticator(environmentRepository)
    }

    fun provideAppHeaderInterceptor(consentRepository: ConsentRepository): ConsentHeaderInterceptor {
        return ConsentHeaderInterceptor(consentRepository)
    }

    fun provideEnvironmentInterceptor(environmentRepository: EnvironmentRepository): GraviteeInterceptorFactory {
        return GraviteeInterceptorFactory(environmentRepository)
    }

    fun provideLastEventManager(): LastEventManager = LastEventManager()

    fun provideLastEventInterceptor(lastEventManager: LastEventManager): RequestLoggingInterceptor {
        return RequestLoggingInterceptor(lastEventManager)
    }

    /**
     * No base URL or converter is set here, so each caller must add a base URL before build(),
     * which Retrofit refuses without one; the RxJava3 factory lets service methods return Rx
     * types.
     */
    fun provideRetrofitBuilder(
        okHttpClient: OkHttpClient
    ): Retrofit.Builder{

        return Retrofit.Builder()
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())

    }

    fun provideOkHttpClient(

        lastEventInterceptor: RequestLoggingInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        appHeaderInterceptor: ConsentHeaderInterceptor,
        appCheckAuthenticatorDecorator: AppCheckAuthenticator
    ): OkHttpClient {
        // Application interceptors run in the order added, so the consent header goes on before
        // the user agent, and any interceptor added later sees both; OkHttp asks the authenticator
        // for a retried request only after a 401 reply.
        return OkHttpClient.Builder().apply {

            addInterceptor(appHeaderInterceptor)
            addInterceptor(userAgentInterceptor)
            //accept decorator
            authenticator(appCheckAuthenticatorDecorator)

            // This is the same fixed comparison as the logging level, so body logging and the
            // last-event interceptor are added together or not at all; as written, neither is
            // added.
            if ("prod".equals("qa", false)) {
                addInterceptor(createBodyLoggingInterceptor())
                addInterceptor(lastEventInterceptor)
            }

        }.build()
    }

    fun provideUserAgentInterceptor(
        context: Context,
        environmentRepository: EnvironmentRepository
    ): UserAgentInterceptor {

        return UserAgentInterceptor(context, environmentRepository)
    }
}
