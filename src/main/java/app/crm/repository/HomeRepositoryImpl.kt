/*
 * Implements HomeRepository over NavigationApi. Each method reads journey, device type, consent
 * and session values from the other repositories while building its arguments, which happens when
 * the method is called and not when the returned Single is subscribed. For the home page, a
 * missing journey or saved slot id is sent as an empty string.
 */
package app.crm.repository

import app.consent.onetrust.ConsentRepository
import app.crm.api.NavigationApi
import app.ids.misc.XuaDeviceRepository
import app.remoteconfig.RemoteConfig
import app.session.SessionTracker
import app.storage2.KeyValueStore
import fr.tortevio.mobileapps.hp.shared.v3.AppHpSubCategoryV3
import fr.tortevio.mobileapps.hp.shared.v3.AppHpV3
import io.reactivex.rxjava3.core.Single
import journey.JourneyRepository

class HomeRepositoryImpl(
    private val service: NavigationApi,
    private val configManager: RemoteConfig,
    private val persistenceRepository: KeyValueStore,
    private val journeyRepository: JourneyRepository,
    private val xuaDeviceRepository: XuaDeviceRepository,
    private val consentRepository: ConsentRepository,
    private val sessionRepository: SessionTracker
) : HomeRepository {
    /**
     * The subcategory request carries the journey's context summary instead of a journey id, plus
     * the device type, alongside the category id.
     */
    override fun getSubCategory(categoryId: String): Single<AppHpSubCategoryV3> =
        service.getNavigations(categoryId, journeyRepository.getContextsSummary(), xuaDeviceRepository.getType())

    // The booked slot id is the one the slot repository keeps under RESERVATION_SLOT_ID.
    override fun getHomePage(): Single<AppHpV3> =
        service.getHomePage(
            journeyRepository.getJourney()?.id.orEmpty(),
            persistenceRepository.readString("RESERVATION_SLOT_ID").orEmpty(),
            null,
            xuaDeviceRepository.getType(),
            consentRepository.getOrCreateConsentId(),
            sessionRepository.merchantId,
            sessionRepository.sessionId
        )
}
