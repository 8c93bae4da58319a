/*
 * Builds the analytics objects by hand, where each factory takes the result of the one before it.
 * createApiTrackingService makes a Retrofit TrackingApi, and createAnalyticsDimensionsAdapter
 * gathers the app repositories into an AnalyticsDimensionsAdapter. createAnalyticsTrack joins
 * those two with consent and last-event state into an ApiTrackingManager, and
 * createAnalyticsManager wraps that tracker. Callers must therefore create the service and the
 * adapter before the tracker, and the tracker before the manager. The ConsentRepository goes to
 * both the adapter and the tracker, so one instance is normally shared between them.
 */
package app.analytics

import android.content.Context
import app.analytics2.AnalyticsManager
import app.analytics2.ApiTrackingManager
import app.auth2.AuthRepository
import app.cart.CartRepository
import app.consent.onetrust.ConsentRepository
import retrofit2.converter.moshi.MoshiConverterFactory
import app.environment2.EnvironmentRepository
import app.lastevent.LastEventManager
import app.session.SessionTracker
import tracker.AnalyticsTracker
import app.tracking.TrackingApi
import app.abtest.WishlistRepository
import com.tortevio.android.analytics.model.AnalyticsDimensionsAdapter
import com.tortevio.core.CoreResourceIdsFirst
import com.tortevio.core.LocalDateTimeAdapter
import com.tortevio.core.json.Json
import journey.JourneyRepository
import retrofit2.Retrofit
import store.location.StoreProvider

object AnalyticsProvider {

  /**
   * The first adapter argument is a boolean resource looked up through
   * CoreResourceIdsFirst.resourceId, so it follows the active resource qualifiers; the package
   * name is passed alongside it.
   */
  fun createAnalyticsDimensionsAdapter(
    context: Context,
    journeyRepository: JourneyRepository,
    storeRepository: StoreProvider,
    environmentManager: EnvironmentRepository,
    authRepository: AuthRepository,
    sessionRepository: SessionTracker,
    consentRepository: ConsentRepository,
    fakeABTestRepository: WishlistRepository,
    cartRepository: CartRepository
  ): AnalyticsDimensionsAdapter = AnalyticsDimensionsAdapter(
    context.resources.getBoolean(CoreResourceIdsFirst.resourceId),
    context.packageName,
    journeyRepository,
    storeRepository,
    environmentManager,
    authRepository,
    sessionRepository,
    consentRepository,
    fakeABTestRepository,
    cartRepository
  )

  /**
   * Callers get only the AnalyticsTracker interface, not the concrete ApiTrackingManager.
   */
  fun createAnalyticsTrack(
    analyticsDimensionsAdapter: AnalyticsDimensionsAdapter,
    apiTrackingService: TrackingApi,
    consentRepository: ConsentRepository,
    lastEventManager: LastEventManager
  ): AnalyticsTracker = ApiTrackingManager(
    analyticsDimensionsAdapter,
    apiTrackingService,
    consentRepository,
    lastEventManager
  )

  /**
   * The base URL is read once, when this is called, so a later environment change does not move an
   * existing TrackingApi. Retrofit.Builder methods change the builder they are called on, so a
   * shared builder keeps this URL and converter.
   */
  fun createApiTrackingService(
    environmentManager: EnvironmentRepository,
    retrofitBuilder: Retrofit.Builder
  ): TrackingApi = retrofitBuilder
    .baseUrl(environmentManager.getEnvironment().urls.oldBase)
    .addConverterFactory(
      MoshiConverterFactory.create(
        Json.moshi.newBuilder()
          .add(LocalDateTimeAdapter())
          .build()
      )
    )
    .build()
    .create(TrackingApi::class.java)

  fun createAnalyticsManager(analyticsTrack: AnalyticsTracker): AnalyticsManager =
    AnalyticsManager(analyticsTrack)
}
