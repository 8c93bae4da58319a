package app.product

import com.tortevio.product_repository.model.AppVariantsContainer
import com.tortevio.product_repository.model.BFFProduct
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarousel
import io.reactivex.rxjava3.core.Single

/**
 * Every fetch returns an RxJava Single, which emits one value or one error. Optional parameters
 * are nullable and may be omitted by passing null.
 */
interface ProductRepository {
    // Fetch all variants for a specific product (based on an article id)
    fun fetchVariants(
        articleId: String,
        currentVariantId: String,
        filterType: String,
    ): Single<AppVariantsContainer>

    // Fetch product list from its ids
    fun fetchProductsByIds(
        ids: List<String>,
    ): Single<List<BFFProduct>>

    // Fetch product detail from its id
    fun fetchProductById(
        id: String,
        offerId: String?,
        variantSelectedId: String?,
    ): Single<BFFProduct>

    // Fetch product detail from its reference
    fun fetchProductByReference(
        reference: String,
    ): Single<BFFProduct>

    // Fetch product carousels from one of its variants
    fun fetchPdpCarousels(id: String, reference: String?, picSize: Int?): Single<List<AppPdpCarousel>>
}
