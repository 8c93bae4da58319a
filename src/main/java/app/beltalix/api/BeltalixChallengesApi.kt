/*
 * Retrofit interface for the beltalix BFF: challenge lists per loyalty card, offer select and
 * unselect, product scopes, and sponsorship submission. Reads return an RxJava Single that emits
 * one parsed body. Sponsorship returns a Completable that carries only completion or error.
 */
package app.beltalix.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import fr.tortevio.mobileapps.beltalix.shared.v0.AppProductScopeContainer
import fr.tortevio.mobileapps.beltalix.shared.v0.AppBeltalixChallenges
import fr.tortevio.mobileapps.beltalix.shared.v0.AppWaoohChallengesContainer
import fr.tortevio.mobileapps.beltalix.shared.v0.SponsorshipBodyCTO

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Endpoints under bff/beltalix/v0; each path parameter fills one segment of the URL.
 */
interface BeltalixChallengesApi {

    /**
     * Both query parameters are always appended; the Boolean is written as "true" or "false" in
     * the URL.
     */
    @GET("bff/beltalix/v0/challenges/{loyaltyCardId}")
    fun getChallenges(
        @Path("loyaltyCardId") loyaltyCardId: String,
        @Query("showOnlySelected") showOnlySelected: Boolean,
        @Query("campaign") campaign: String
    ): Single<AppWaoohChallengesContainer>

    /**
     * The first segment is filled from untieNotsId, not from a loyalty card id as in
     * getChallenges.
     */
    @POST("bff/beltalix/v0/challenges/{untieNotsId}/campaigns/{campaignId}/offer/{offerId}/select")
    fun selectOffer(
        @Path("untieNotsId") untieNotsId: String,
        @Path("campaignId") campaignId: String,
        @Path("offerId") offerId: String
    ): Single<AppBeltalixChallenges>

    /**
     * Same path as selectOffer except the last segment; both answer with an AppBeltalixChallenges.
     */
    @POST("bff/beltalix/v0/challenges/{untieNotsId}/campaigns/{campaignId}/offer/{offerId}/unselect")
    fun deselectOffer(
        @Path("untieNotsId") untieNotsId: String,
        @Path("campaignId") campaignId: String,
        @Path("offerId") offerId: String
    ): Single<AppBeltalixChallenges>

    /**
     * The path keeps its trailing slash, so an id of 42 resolves to products/42/?offeringContext=…
     * rather than products/42.
     */
    @GET("bff/beltalix/v0/products/{productScopeId}/")
    fun getProductScope(
        @Path("productScopeId") productScopeId: String,
        @Query("offeringContext") offeringContext: String
    ): Single<AppProductScopeContainer>

    /**
     * The body is serialized by the converter on the Retrofit instance that creates this
     * interface; any response body is ignored.
     */
    @POST("bff/beltalix/v0/sponsor/{untieNotsId}")
    fun submitSponsorship(
        @Path("untieNotsId") untieNotsId: String,
        @Body sponsorshipBody: SponsorshipBodyCTO
    ): Completable
}
