package mba

import app.remoteconfig.RemoteConfig
import app.remoteconfig.RemoteConfig.ConfigKey
import fr.tortevio.mobileapps.slots.shared.v0.AppSlotStatus
import io.reactivex.rxjava3.core.Completable
import journey.JourneyFacade

/**
 * Reads the on-demand manufacturing settings from remote config, and checks the slot reserved
 * from this device against the offers of the cart.
 */
class SlotRepositoryImpl(
    private val journeyFacade: JourneyFacade,
    private val configManager: RemoteConfig,
) : SlotRepository {

    override val label: String
        get() = configManager.getString(ConfigKey.ON_DEMAND_MANUFACTURING_LABEL_PDP).orEmpty()

    override val isEnabled: Boolean
        get() = configManager.getBoolean(ConfigKey.ON_DEMAND_MANUFACTURING_ENABLED, false)

    /**
     * Completes only when the reserved slot can no longer be delivered with the cart's offers;
     * otherwise it never completes, so no notice is shown.
     */
    override fun syncOffers(offerIds: List<String>, cartId: String?, isOnDemandManufacturing: Boolean): Completable =
        Completable.defer {
            val slotId = journeyFacade.getLocalSlot()?.slotId
            if (!isEnabled || !isOnDemandManufacturing || slotId == null) {
                Completable.never()
            } else {
                journeyFacade.getSlotsForOffers(offerIds).flatMapCompletable { container ->
                    val unavailable = container.appSlots.any { it.id == slotId && it.status == AppSlotStatus.MBA_NOT_AVAILABLE }
                    if (unavailable) Completable.complete() else Completable.never()
                }
            }
        }

    override fun getIdentifier(): String =
        configManager.getString(ConfigKey.ON_DEMAND_MANUFACTURING_SLOT).orEmpty()
}
