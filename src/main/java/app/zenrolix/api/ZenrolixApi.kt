package app.zenrolix.api

import fr.tortevio.mobileapps.zenrolix.shared.v0.AppContainer
import fr.tortevio.mobileapps.zenrolix.shared.v0.HasContainer
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Cross-selling recommendation API for product suggestions.
 */
interface ZenrolixApi {

    /**
     * Get availability information for a recommended product.
     *
     * @param productId The ID of the product to check availability for
     * @param offeringContexts The offering contexts to check availability against
     */
    @GET("/bff/zenrolix/v0/recommendations/availability/{productId}")
    fun getAvailability(
        @Path("productId") productId: String,
        @Query("offeringContexts") offeringContexts: String
    ): Single<HasContainer>

    /**
     * Get cross-selling recommendations for a given product.
     *
     * @param productId The ID of the main product to get recommendations for
     * @param offeringContexts The offering contexts to consider for recommendations
     */
    @GET("/bff/zenrolix/v0/recommendations/{productId}")
    fun getRecommendations(
        @Path("productId") productId: String,
        @Query("offeringContexts") offeringContexts: String
    ): Single<AppContainer>

    /**
     * Unlike the two calls above, this path has no recommendations segment. The leading slash
     * makes Retrofit resolve it from the host root, so any path prefix in the base URL is dropped
     * here as in the other endpoints.
     */
    @GET("/bff/zenrolix/v0/{productId}")
    fun getZenrolixProduct(
        @Path("productId") productId: String,
        @Query("offeringContexts") offeringContexts: String
    ): Single<AppContainer>
}
