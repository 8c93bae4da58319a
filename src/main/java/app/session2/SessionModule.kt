/*
 * Factory functions that wire up session tracking: a DynamicUrlService created from the supplied
 * Retrofit builder, a rating store over the key-value store, and a SessionManager combining those
 * with remote config.
 */
package app.session2

import app.remoteconfig.RemoteConfig
import app.session.SessionManager
import app.session.SessionTracker
import app.storage2.KeyValueStore
import com.tortevio.environment.model.Environment
import okhttp3.OkHttpClient
import rating.RatingPreferences
import rating.SharedPreferencesRatingStore
import retrofit2.Retrofit
import store.http.DynamicUrlService

object SessionModule {
    fun provideSessionService(env: Environment, okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): DynamicUrlService {
        // newBuilder().build() makes a separate client that shares the given client's settings,
        // and requests go to the environment's oldBase URL.
        return retrofitBuilder.client(okHttpClient.newBuilder().build())
            .baseUrl(env.urls.oldBase)
            .build().create(DynamicUrlService::class.java)
    }

    fun provideSessionRepositoryDataStore(sharedPreferences: KeyValueStore):
            RatingPreferences = SharedPreferencesRatingStore(sharedPreferences)

    fun provideSessionTracker(
        sessionService: DynamicUrlService,
        remoteConfigManager: RemoteConfig,
        sessionRepositoryDataStore: RatingPreferences,
        sharedPreferences: KeyValueStore
    ): SessionTracker = SessionManager(sessionService, remoteConfigManager, sharedPreferences, sessionRepositoryDataStore)
}
