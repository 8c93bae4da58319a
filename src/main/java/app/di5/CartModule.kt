/*
 * Builds the cart data layer by hand. provideBffCartService creates the Retrofit service for the
 * cart backend, and provideCartRepository combines that service with journey, auth, consent and
 * key-value storage dependencies. The service has to be built first because the repository takes
 * it as an argument.
 */
package app.di5

import app.auth2.AuthRepository
import app.cart.CartRepository
import app.cart.CartRepositoryImpl
import app.cart.bff.BffCartService
import app.consent.onetrust.ConsentRepository
import app.environment2.EnvironmentRepository
import app.network.interceptors.GraviteeInterceptorFactory
import app.storage2.KeyValueStore
import com.tortevio.core.json.Json
import journey.JourneyRepository
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object CartModule {

    fun provideCartRepository(
        bffCartService: BffCartService,
        journeyRepository: JourneyRepository,
        authRepository: AuthRepository,
        consentRepository: ConsentRepository,
        sharedPreferences: KeyValueStore,
    ): CartRepository {
        return CartRepositoryImpl(
            bffCartService = bffCartService,
            journeyRepository = journeyRepository,
            authRepository = authRepository,
            consentRepository = consentRepository,
            sharedPreferences = sharedPreferences,
        )
    }

    fun provideBffCartService(
        bffInterceptorFactory: GraviteeInterceptorFactory,
        environmentRepository: EnvironmentRepository,
        okHttpClient: OkHttpClient,
        retrofitBuilder: Retrofit.Builder,
    ): BffCartService {

        // The API key is read from the current environment, so it is fixed when the service is
        // built.
        val authInterceptor = bffInterceptorFactory.createInterceptor(
            graviteeKey = environmentRepository.getEnvironment().apiKeys.bffCart,
        )

        val bffCartOkHttpClient = okHttpClient
            .newBuilder()
            .apply {
                // Index 0 runs this interceptor before any interceptors inherited from the base
                // client, so those see the request after the auth step.
                interceptors().add(0, authInterceptor)
            }
            .build()

        return retrofitBuilder
            .client(bffCartOkHttpClient)
            .baseUrl(environmentRepository.getEnvironment().urls.base)
            .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(Json.moshi))
            .build()
            .create(BffCartService::class.java)
    }
}
