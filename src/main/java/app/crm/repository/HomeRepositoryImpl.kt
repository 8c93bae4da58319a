package app.crm.repository

import app.consent.onetrust.ConsentRepository
import app.crm.api.NavigationApi
import app.ids.misc.XuaDeviceRepository
import app.remoteconfig.RemoteConfig
import app.session.SessionTracker
import app.storage2.KeyValueStore
import fr.tortevio.mobileapps.hp.shared.v3.AppHpSubCategoryV3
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
    override fun getSubCategory(categoryId: String): Single<AppHpSubCategoryV3> =
        service.getNavigations(categoryId, journeyRepository.getContextsSummary(), xuaDeviceRepository.getType())
}
