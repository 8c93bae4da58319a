/*
 * Answers container requests through ZenrolixApi. Each fetch sends the product id and the
 * journey's current contexts summary to one endpoint: availability, product or recommendations.
 * Any error is replaced by the exception ErrorMapper builds from it. Store containers come from
 * the recommendations endpoint.
 */
package zenrolix

import app.error2.ErrorMapper
import app.zenrolix.api.ZenrolixApi
import fr.tortevio.mobileapps.zenrolix.shared.v0.AppContainer
import fr.tortevio.mobileapps.zenrolix.shared.v0.HasContainer
import io.reactivex.rxjava3.core.Single
import journey.JourneyRepository

class ContainerRepositoryImpl(
    private val service: ZenrolixApi,
    private val journeyRepository: JourneyRepository,
    private val exceptionFactory: ErrorMapper,
) : ContainerRepository {
    override fun fetchHasContainer(productId: String): Single<HasContainer> {
        // getContextsSummary runs when this method is called, not on subscription, so
        // re-subscribing to the returned Single reuses the same contexts.
        return service.getAvailability(
            productId = productId,
            offeringContexts = journeyRepository.getContextsSummary()
        ).onErrorResumeNext {
            Single.error(exceptionFactory.mapError(it))
        }
    }

    override fun fetchAppContainer(productId: String): Single<AppContainer> {
        return service.getZenrolixProduct(
            productId = productId,
            offeringContexts = journeyRepository.getContextsSummary()
        ).onErrorResumeNext {
            Single.error(exceptionFactory.mapError(it))
        }
    }

    override fun fetchStoreContainer(productId: String): Single<AppContainer> {
        return service.getRecommendations(
            productId = productId,
            offeringContexts = journeyRepository.getContextsSummary()
        ).onErrorResumeNext {
            Single.error(exceptionFactory.mapError(it))
        }
    }

}
