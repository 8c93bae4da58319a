/*
 * Declares Retrofit GET endpoints under bff/pdp/v1, each returning an RxJava Single: product
 * lists, article variants, carousels and one product page. When omitted, language defaults to the
 * device locale's language code.
 */
package app.product.api

import retrofit2.http.GET
import retrofit2.http.Query
import app.ids.misc.DeviceType
import com.tortevio.product_repository.model.AppProductsResult
import com.tortevio.product_repository.model.AppVariantsContainer
import fr.tortevio.mobileapps.product.shared.v0.BasePdpCarouselContainer
import io.reactivex.rxjava3.core.Single
import java.util.Locale

interface ProductApi{
    /**
     * The expand default is one comma-joined element, so a single expand parameter carries all
     * three values.
     */
    @GET("bff/pdp/v1/")
    fun getProducts(
        @Query("ids") ids: List<String>? = null,
        @Query("references") references: List<String>? = null,
        @Query("expand") expand: List<String>? = listOf("DISCOUNT,OFFER,DELIVERY"),
        @Query("offeringContexts") offeringContexts: List<String>? = null,
        @Query("language") language: String = Locale.getDefault().language): Single<AppProductsResult>

    /**
     * Retrofit omits null query values, so offeringContexts is sent only when given.
     */
    @GET("bff/pdp/v1/variants")
    fun getVariants(
        @Query("articleId") id: String,
        @Query("variantSelectedId") currentVariantId: String,
        @Query("type") type: String,
        @Query("offeringContexts") offeringContexts: List<String>? = null,
        @Query("language") language: String = Locale.getDefault().language): Single<AppVariantsContainer>

    /**
     * xuaDevice has no default and goes out as a query parameter; picSize and the consent, browser
     * and session ids appear only when non-null.
     */
    @GET("bff/pdp/v1/carousels")
    fun getCarouselsByProductId(
        @Query("id") id: String,
        @Query("reference") reference: String? = null,
        @Query("expand") expand: List<String>? = listOf("DISCOUNT,OFFER,DELIVERY"),
        @Query("offeringContexts") offeringContexts: List<String>? = null,
        @Query("language") language: String = Locale.getDefault().language,
        @Query("X-UA-DEVICE") xuaDevice: DeviceType,
        @Query("picSize") picSize: Int?=null,
        @Query("consentId") consentId: String?=null,
        @Query("browserUuid") browserUuid: String?=null,
        @Query("sessionId") sessionId: String?=null): Single<BasePdpCarouselContainer>

    /**
     * Here reference takes a list, so each entry becomes its own reference parameter, unlike the
     * carousel call's single value.
     */
    @GET("bff/pdp/v1/pdp")
    fun getProductById(
        @Query("id") id: String,
        @Query("reference") references: List<String>? = null,
        @Query("offerId") offerId: String? = null,
        @Query("variantId") variantId: String? = null,
        @Query("expand") expand: List<String>? = listOf("DISCOUNT,OFFER,DELIVERY"),
        @Query("offeringContexts") offeringContexts: List<String>? = null,
        @Query("language") language: String = Locale.getDefault().language): Single<AppProductsResult>

}
