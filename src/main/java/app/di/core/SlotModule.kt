package app.di.core

import app.remoteconfig.RemoteConfig
import app.slot.SlotRepository
import app.slot.SlotRepositoryImpl
import journey.facade.JourneyFacade

object SlotModule {

    /**
     * The JourneyFacade goes first into SlotRepositoryImpl, then the remote config.
     */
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
