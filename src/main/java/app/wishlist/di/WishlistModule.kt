/*
 * Builds the wishlist API client and its repository. provideWishlistService derives its own OkHttp
 * client from the shared one, adding an interceptor created with the wishlist API key. It then
 * builds a Moshi instance that extends Json.dateMoshi with the AppMoshi, URL and date adapters,
 * and a Retrofit instance on the environment's base URL. createWishlistRepository takes that
 * service together with the journey repository.
 */
package app.wishlist.di

import app.environment2.EnvironmentRepository
import app.network.interceptors.GraviteeInterceptorFactory
import app.wishlist.repository2.WishlistRepository
import app.wishlist.repository2.WishlistRepositoryImpl
import com.tortevio.core.HttpUrlAdapter
import com.tortevio.core.ImageUrlAdapter
import com.tortevio.core.InstantDateTimeAdapter
import com.tortevio.core.LocalDateTimeAdapter
import com.tortevio.core.json.Json
import fr.tortevio.mobileapps.wishlist.shared.v0.AppMoshi
import journey.JourneyRepository
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import wishlist.api.WishlistApi

object WishlistModule {

    // Service
    fun provideWishlistService(
        environmentRepository: EnvironmentRepository,
        bffInterceptorFactory: GraviteeInterceptorFactory,
        okHttpClient: OkHttpClient,
        retrofitBuilder: Retrofit.Builder,
    ): WishlistApi {
        // newBuilder leaves the shared client unchanged. Inserting at index 0 puts this
        // interceptor ahead of the application interceptors already on the client.
        val client = okHttpClient.newBuilder().apply {
            interceptors().add(
                0,
                bffInterceptorFactory.createInterceptor(environmentRepository.getEnvironment().apiKeys.bffWishlist),
            )
        }.build()

        val moshi = with(Json.dateMoshi.newBuilder()) {
            AppMoshi.adapters.forEach { add(it) }

            // Configured with the environment's base image URL.
            add(ImageUrlAdapter(environmentRepository.getEnvironment().urls.baseImage))
            add(HttpUrlAdapter())

            add(LocalDateTimeAdapter())
            add(InstantDateTimeAdapter())

            build()
        }

        // The converter uses the Moshi built above, so responses get the added URL and date
        // adapters.
        val retrofit = retrofitBuilder
            .client(client)
            .baseUrl(environmentRepository.getEnvironment().urls.base)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

        return retrofit.create(WishlistApi::class.java)
    }


    //Repository
    fun createWishlistRepository(
        wishlistService: WishlistApi,
        journeyRepository: JourneyRepository
    ): WishlistRepository = WishlistRepositoryImpl(wishlistService, journeyRepository)

}
