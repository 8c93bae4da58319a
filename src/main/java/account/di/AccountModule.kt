/*
 * Builds the account API by hand. It makes a Moshi setup with the AppMoshi and date adapters, and
 * a copy of the OkHttp client with an extra interceptor keyed by the environment's account API
 * key. A Retrofit instance aimed at the environment's base URL then creates the API, which the
 * second method wraps in a gateway.
 */
package account.di

import account.AccountGateway
import account.AccountGatewayImpl
import accountapi.AccountApi
import app.environment2.EnvironmentRepository
import app.network.interceptors.GraviteeInterceptorFactory
import com.tortevio.core.InstantDateTimeAdapter
import com.tortevio.core.json.Json
import com.tortevio.core.json.adapter.date.LocalDateTimeXAdapter
import com.tortevio.core.json.adapter.date.LocalDateXAdapter
import retrofit2.converter.moshi.MoshiConverterFactory
import fr.tortevio.mobileapps.account.shared.v0.AppMoshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object AccountModule {

    fun provideAccountService(
        okHttpClient: OkHttpClient,
        environmentRepository: EnvironmentRepository,
        bffInterceptorFactory: GraviteeInterceptorFactory,
        retrofitBuilder: Retrofit.Builder
    ): AccountApi {

        val moshi = Json.dateMoshi.newBuilder()
        // The AppMoshi adapters are added before the date adapters below, so Moshi consults them
        // first.
        AppMoshi.adapters.forEach { moshi.add(it) }
        // addLast puts KotlinJsonAdapterFactory after every factory added with add, even those
        // added after it, so reflection handles only types no other adapter covers.
        val jsonConfig = moshi
            .add(LocalDateXAdapter())
            .addLast(KotlinJsonAdapterFactory())
            .add(InstantDateTimeAdapter())
            .add(LocalDateTimeXAdapter())
            .build()

        // The BFF interceptor is placed ahead of the client's existing ones
        val client = okHttpClient.newBuilder()
            .also { builder ->
                builder.interceptors().add(
                    0,
                    bffInterceptorFactory
                        .createInterceptor(
                            environmentRepository.getEnvironment().apiKeys.bffAccount
                        )
                )
            }
            .build()

        // getEnvironment is read again here, so the base URL and API key reflect the environment
        // at call time.
        return retrofitBuilder
            .client(client)
            .baseUrl(environmentRepository.getEnvironment().urls.base)
            .addConverterFactory(MoshiConverterFactory.create(jsonConfig))
            .build()
            .create(AccountApi::class.java)
    }

    fun provideAccountRepository(accountService: AccountApi): AccountGateway = AccountGatewayImpl(accountService)
}
