/*
 * Serves product data by forwarding each request to ProductApi and mapping the reply. Every call
 * adds the offering context names, read from the journey repository at call time. Carousel
 * requests also carry the device type, session ids and a consent id. Single-product lookups turn
 * an empty result into an error on the returned Single, while the list lookup simply drops
 * products that fail to convert.
 */
package app.product

import app.consent.onetrust.ConsentRepository
import app.ids.misc.XuaDeviceRepository
import journey.JourneyRepository
import app.product.api.ProductApi
import app.session.SessionTracker
import com.tortevio.product_repository.model.AppProductsResult
import com.tortevio.product_repository.model.BFFProduct
import com.tortevio.product_repository.model.toBFFProduct
import com.tortevio.product_repository.model.AppVariantsContainer
import fr.tortevio.mobileapps.product.shared.v0.BasePdpCarouselContainer
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarousel
import io.reactivex.rxjava3.core.Single

class ProductRepositoryImpl(
    private val productService: ProductApi,
    private val journeyRepository: JourneyRepository,
    private val xuaDeviceRepository: XuaDeviceRepository,
    private val consentRepository: ConsentRepository,
    private val sessionRepository: SessionTracker,
) : ProductRepository {
    override fun fetchVariants(
        articleId: String,
        currentVariantId: String,
        filterType: String,
    ): Single<AppVariantsContainer> {
        // Passes the ids through unchanged and returns the API's Single as is, with no mapping.
        return productService.getVariants(articleId, currentVariantId, filterType, journeyRepository.getContextNames())
    }

    override fun fetchProductById(
        id: String,
        offerId: String?,
        variantSelectedId: String?,
    ): Single<BFFProduct> {
        // Takes the first returned product, and none at all fails the Single through
        // FirstProductMapper.
        return productService.getProductById(
            id = id,
            offerId = offerId,
            variantId = variantSelectedId,
            offeringContexts = journeyRepository.getContextNames(),
        ).map(FirstProductMapper::toFirstProduct)
    }

    override fun fetchProductsByIds(
        ids: List<String>,
    ): Single<List<BFFProduct>> {
        // Products whose conversion gives null are left out, so the list can be shorter than ids.
        return productService.getProducts(ids, offeringContexts = journeyRepository.getContextNames())
            .map(ProductsListMapper::toProductList)
    }

    override fun fetchProductByReference(
        reference: String,
    ): Single<BFFProduct> {
        // Looks up a one-element reference list and keeps only the first match.
        return productService.getProducts(references = listOf(reference), offeringContexts = journeyRepository.getContextNames())
            .map(ReferenceProductMapper::toReferenceProduct)
    }

    override fun fetchPdpCarousels(id: String, reference: String?, picSize: Int?): Single<List<AppPdpCarousel>> {
        // The consent id is fetched or created before the check runs, and is only replaced with
        // null when isGooglePurposesAllowed is false; merchantId is sent as browserUuid.
        return productService.getCarouselsByProductId(
            id,
            reference,
            offeringContexts = journeyRepository.getContextNames(),
            xuaDevice = xuaDeviceRepository.getType(),
            picSize = picSize,
            // the consent is only sent when the purposes are allowed
            consentId = consentRepository.getOrCreateConsentId().takeIf { isGooglePurposesAllowed() },
            browserUuid = sessionRepository.merchantId,
            sessionId = sessionRepository.sessionId,
        ).map(CarouselsMapper::extractCarousels)
    }

    private fun isGooglePurposesAllowed(): Boolean {
        // True only when consent covers the single feature id passed here.
        return consentRepository.hasConsentsForFeatures(listOf("1214"))
    }

    /**
     * Throwing inside map turns an empty list, or a null conversion, into an onError of the
     * Single.
     */
    private object FirstProductMapper {
        fun toFirstProduct(productList: AppProductsResult): BFFProduct =
            productList.products.firstOrNull()?.let {
                toBFFProduct(it)
            } ?: throw (Exception(""))
    }

    private object ProductsListMapper {
        fun toProductList(productList: AppProductsResult): List<BFFProduct> =
            productList.products.mapNotNull(::toBFFProduct)
    }

    /**
     * Same rule as FirstProductMapper: the first product or an error.
     */
    private object ReferenceProductMapper {
        fun toReferenceProduct(productList: AppProductsResult): BFFProduct =
            productList.products.firstOrNull()?.let {
                toBFFProduct(it)
            } ?: throw (Exception(""))
    }

    /**
     * Returns the container's carousels list unchanged.
     */
    private object CarouselsMapper {
        fun extractCarousels(carouselContainer: BasePdpCarouselContainer): List<AppPdpCarousel> {
            return carouselContainer.carousels
        }
    }
}
