/*
 * Declares the data operations for challenges, offers, sponsorship and product scopes, each
 * returned as an RxJava Single or Completable that does its work only when a caller subscribes.
 */
package app.beltalix.data

import fr.tortevio.mobileapps.beltalix.shared.v0.AppProductScopeContainer
import fr.tortevio.mobileapps.beltalix.shared.v0.AppBeltalixChallenges
import fr.tortevio.mobileapps.beltalix.shared.v0.AppWaoohChallengesContainer
import fr.tortevio.mobileapps.beltalix.shared.v0.SponsorshipBodyCTO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface BeltalixRepository {
    /**
     * In BeltalixRepositoryImpl this goes to selectOffer, while fetchCampaignChallenges, with the
     * same three arguments, goes to deselectOffer.
     */
    fun fetchChallenges(untieNotsId: String, campaignId: String, offerId: String): Single<AppBeltalixChallenges>
    fun fetchLoyaltyChallenges(loyaltyCardId: String, showOnlySelected: Boolean, campaign: String): Single<AppWaoohChallengesContainer>
    fun fetchCampaignChallenges(untieNotsId: String, campaignId: String, offerId: String): Single<AppBeltalixChallenges>
    fun submitSponsorship(untieNotsId: String, sponsorshipBody: SponsorshipBodyCTO) : Completable
    fun fetchProductScope(productScopeId: String) : Single<AppProductScopeContainer>
}
