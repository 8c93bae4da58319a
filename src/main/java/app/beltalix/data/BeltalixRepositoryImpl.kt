/*
 * Implements BeltalixRepository on top of the BeltalixChallengesApi client, pairing each
 * repository method with one API call and returning that call's Single or Completable unchanged.
 * Only the product scope lookup uses the second dependency, the journey repository, which supplies
 * a context summary sent along with the id.
 */
package app.beltalix.data

import app.beltalix.api.BeltalixChallengesApi
import fr.tortevio.mobileapps.beltalix.shared.v0.AppProductScopeContainer
import fr.tortevio.mobileapps.beltalix.shared.v0.AppBeltalixChallenges
import fr.tortevio.mobileapps.beltalix.shared.v0.AppWaoohChallengesContainer
import fr.tortevio.mobileapps.beltalix.shared.v0.SponsorshipBodyCTO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import journey.JourneyRepository

/**
 * Every method but fetchProductScope passes its arguments straight to bffBeltalixService with nothing
 * added.
 */
class BeltalixRepositoryImpl(private val bffBeltalixService: BeltalixChallengesApi, private val journeyRepository: JourneyRepository) : BeltalixRepository {

    /**
     * Delegates to selectOffer, not to a call that only lists challenges.
     */
    override fun fetchChallenges(untieNotsId: String, campaignId: String, offerId: String): Single<AppBeltalixChallenges> =
        bffBeltalixService.selectOffer(untieNotsId, campaignId, offerId)

    override fun fetchLoyaltyChallenges(loyaltyCardId: String, showOnlySelected: Boolean, campaign: String): Single<AppWaoohChallengesContainer> =
        bffBeltalixService.getChallenges(loyaltyCardId, showOnlySelected, campaign)

    /**
     * Delegates to deselectOffer with the same arguments that fetchChallenges passes to
     * selectOffer.
     */
    override fun fetchCampaignChallenges(untieNotsId: String, campaignId: String, offerId: String): Single<AppBeltalixChallenges> =
        bffBeltalixService.deselectOffer(untieNotsId, campaignId, offerId)

    override fun submitSponsorship(untieNotsId: String, sponsorshipBody: SponsorshipBodyCTO): Completable =
        bffBeltalixService.submitSponsorship(untieNotsId, sponsorshipBody)

    /**
     * getContextsSummary is evaluated when this method is called, before the Single exists, not
     * each time the Single is subscribed.
     */
    override fun fetchProductScope(productScopeId: String): Single<AppProductScopeContainer> =
        bffBeltalixService.getProductScope(productScopeId, journeyRepository.getContextsSummary())

}
