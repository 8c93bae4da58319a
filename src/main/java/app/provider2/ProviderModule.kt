/*
 * Factory functions that build the Airship push handler from six collaborators and create an
 * editor instance.
 */
package app.provider2

import app.airship.UrbanAirshipEditor
import app.analytics2.AnalyticsManager
import app.auth2.AuthRepository
import deeplink.DeeplinkResolver
import app.loyalty.LoyaltyService
import app.push.AirshipPushHandler
import journey.JourneyRepository
import store.location.StoreProvider

object ProviderModule {
    fun provideDependencies(
        analyticsManager: AnalyticsManager,
        deeplinkRepository: DeeplinkResolver,
        authRepository: AuthRepository,
        storeRepository: StoreProvider,
        journeyRepository: JourneyRepository,
        loyaltyRepository: LoyaltyService
    ): AirshipPushHandler {
        // The arguments are positional, so their order must match the AirshipPushHandler
        // constructor parameters.
        return AirshipPushHandler(
            analyticsManager,
            deeplinkRepository,
            authRepository,
            storeRepository,
            journeyRepository,
            loyaltyRepository
        )
    }

    /**
     * Each call returns a new UrbanAirshipEditor, since nothing is cached here.
     */
    fun provideHelper(): UrbanAirshipEditor {
        return UrbanAirshipEditor()
    }

}
