/*
 * Builds the favorites dependencies. The repository wraps the Retrofit service with the journey
 * repository. The service uses a copy of the shared OkHttpClient with an extra interceptor placed
 * first. It adds a Moshi instance extended with the AppMoshi adapters and URL and date adapters,
 * and takes its base URL and keys from the current environment.
 */
package favorites

import app.environment2.EnvironmentRepository
import app.favorites.FavoritesRepository
import app.favorites.FavoritesRepositoryImpl
import app.network.interceptors.GraviteeInterceptorFactory
import com.tortevio.core.HttpUrlAdapter
import com.tortevio.core.ImageUrlAdapter
import com.tortevio.core.InstantDateTimeAdapter
import com.tortevio.core.LocalDateTimeAdapter
import com.tortevio.core.json.Json
import favorites2.FavoritesApi
import fr.tortevio.mobileapps.favorites.shared.v0.AppMoshi
import journey.JourneyRepository
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object FavoritesModule {

    fun provideFavoriteRepository(
        favoriteService: FavoritesApi,
        journeyRepository: JourneyRepository,
    ): FavoritesRepository = FavoritesRepositoryImpl(favoriteService, journeyRepository)

    fun provideFavoriteService(
        environmentRepository: EnvironmentRepository,
        bffInterceptorFactory: GraviteeInterceptorFactory,
        okHttpClient: OkHttpClient,
        retrofitBuilder: Retrofit.Builder,
    ): FavoritesApi {
        // newBuilder leaves the shared client unchanged, so the extra interceptor applies only to
        // favorites calls.
        val client = okHttpClient.newBuilder().apply {
            // Index 0 puts this interceptor ahead of any application interceptors already on the
            // shared client.
            interceptors().add(0, bffInterceptorFactory.createInterceptor(environmentRepository.getEnvironment().apiKeys.bffFavorite))
        }.build()

        // When several factories handle a type, the first one registered wins, so the AppMoshi
        // adapters here take priority over the four added below.
        val moshiBuilder = Json.moshi.newBuilder()
        for (factory in AppMoshi.adapters) {
            moshiBuilder.add(factory)
        }
        val moshi = moshiBuilder
            .add(ImageUrlAdapter(environmentRepository.getEnvironment().urls.baseImage))
            .add(HttpUrlAdapter())
            .add(LocalDateTimeAdapter())
            .add(InstantDateTimeAdapter())
            .build()

        return retrofitBuilder
            .client(client)
            .baseUrl(environmentRepository.getEnvironment().urls.base)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(FavoritesApi::class.java)
    }
}
