/*
 * Retrofit declarations for the product list endpoints; each call returns a cold RxJava Single
 * that sends the request on subscription and emits one parsed body or an error. Nullable query
 * values are left out of the URL when null.
 */
package app.plp.service

import app.ids.misc.DeviceType
import fr.tortevio.mobileapps.plp.shared.common.AppPlpFilterContainer
import fr.tortevio.mobileapps.plp.shared.v1.AppPlpV1
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The product list BFF. storeId is the journey's contexts summary, sent as the active context like
 * the home BFF; xua is the consent id and merchantId the browser id, as in the pdp BFF.
 */
interface PlpService {

    /**
     * The given url is used as is, or resolved against the base URL when relative, so no query
     * parameters are added.
     */
    @GET
    fun getPlpByUrl(@Url url: String): Single<AppPlpV1>

    /**
     * X-UA-DEVICE travels as a query parameter here, not a header, with DeviceType written through
     * its string form.
     */
    @GET("bff/plp/v1/shopinshop/{shopInShopId}")
    fun getPlpByShopInShopId(
        @Path("shopInShopId") shopInShopId: String,
        @Query("activeContext") storeId: String,
        @Query("X-UA-DEVICE") device: DeviceType,
        @Query("picSize") picSize: Int?,
        @Query("consentId") xua: String?,
        @Query("browserUuid") merchantId: String,
        @Query("sessionId") sessionId: String,
    ): Single<AppPlpV1>

    /**
     * Each id becomes its own ids parameter: ids a and b with store s and no picSize give
     * products?ids=a&ids=b&activeContext=s.
     */
    @GET("bff/plp/v1/products")
    fun getProductsByIds(
        @Query("ids") ids: List<String>,
        @Query("activeContext") storeId: String,
        @Query("picSize") picSize: Int?,
    ): Single<AppPlpV1>

    /**
     * Returns AppPlpFilterContainer rather than AppPlpV1; the filters string goes out as a single
     * query value.
     */
    @GET("bff/plp/v1/categories/{categoryId}/filters")
    fun getFiltersByCategory(
        @Path("categoryId") categoryId: String,
        @Query("shopContext") shopContext: String?,
        @Query("activeContext") storeId: String,
        @Query("catalogType") catalogType: String?,
        @Query("filters") filters: String?,
    ): Single<AppPlpFilterContainer>

    @GET("bff/plp/v1/search")
    fun searchProducts(
        @Query("keywords") keywords: String,
        @Query("activeContext") storeId: String,
        @Query("filters") filters: String?,
        @Query("sorters") sorters: String?,
        @Query("X-UA-DEVICE") device: DeviceType,
        @Query("picSize") picSize: Int?,
        @Query("consentId") xua: String?,
        @Query("browserUuid") merchantId: String,
        @Query("sessionId") sessionId: String,
    ): Single<AppPlpV1>

    /**
     * The Kotlin parameter sort is sent under the query name sorters, as in searchProducts.
     */
    @GET("bff/plp/v1/categories/{category}")
    fun getPlpByCategory(
        @Path("category") category: String,
        @Query("shopContext") shopContext: String?,
        @Query("activeContext") storeId: String,
        @Query("filters") filters: String?,
        @Query("sorters") sort: String?,
        @Query("X-UA-DEVICE") device: DeviceType,
        @Query("picSize") picSize: Int?,
        @Query("consentId") xua: String?,
        @Query("browserUuid") merchantId: String,
        @Query("catalogType") catalogType: String?,
        @Query("sessionId") sessionId: String,
    ): Single<AppPlpV1>

    /**
     * Same query set as getFiltersByCategory, but keyed by keywords instead of a path category.
     */
    @GET("bff/plp/v1/search/filters")
    fun getFiltersByKeyword(
        @Query("keywords") keyword: String,
        @Query("shopContext") shopContext: String?,
        @Query("activeContext") storeId: String,
        @Query("catalogType") catalogType: String?,
        @Query("filters") filters: String?,
    ): Single<AppPlpFilterContainer>
}
