/*
 * Builds the SlotRepository by passing a JourneyFacade and a RemoteConfig by position to
 * SlotRepositoryImpl.
 */
package app.di.core

import app.remoteconfig.RemoteConfig
import mba.SlotRepository
import mba.SlotRepositoryImpl
import journey.JourneyFacade

object SlotModule {

    fun create(
        slotRepository: JourneyFacade,
        configManager: RemoteConfig
    ): SlotRepository {
        return SlotRepositoryImpl(
            slotRepository,
            configManager
        )
    }
}
