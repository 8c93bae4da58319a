package app.product.detail

import com.tortevio.design.state.OfferState
import com.tortevio.design.state.toFlapUi
import com.tortevio.design.state.toPriceUi
import com.tortevio.product_repository.model.BFFProduct
import app.bundle.BundleItemProductUi
import app.offer.ProductStateParam
import app.offer.ProductUi

fun BFFProduct.toProductDetailUi(param: ProductStateParam): ProductDetailUi {
    // Only the first active context that has a non-null context counts.
    val activeContext = param.activeContexts?.firstOrNull { it.context != null }
    // With an active context, unavailable offers are dropped. Without one, every offer is kept.
    val offers = when {
        activeContext != null ->
            offers.filter { it.isAvailable }

        else -> offers
    }

    // isNotSold is true only for a connected user with an active context and no available offer.
    // productId falls back to the product id when no variant is selected.
    return ProductDetailUi(
        id = id,
        ean = ean,
        name = prettyName,
        description = buildDescription(),
        shortDescription = shortDescription,
        warrantyDuration = warrantyDuration,
        imageUrl = images?.firstOrNull(),
        imageGalleryUrls = images,
        headerFlap = flap?.toFlapUi(),
        rating = rating,
        icons = iconFeatures,
        packagingFeatures = packagings,
        nutriscore = nutriscore?.url,
        legalNotice = legalNotice,
        offerState = offers.toOfferList(
            offerId = param.offerId,
            productId = variantIdSelected ?: id,
            activeContexts = param.activeContexts,
            quantityProducer = param.quantityProducer,
            isSubstitutable = isSubstitutable
        ),
        isNotSold = param.userIsConnected && activeContext != null && offers.isEmpty(),
        variants = variations?.mapNotNull { variation -> variation.toVariantLabel(images?.firstOrNull()) } ?: listOf(),
        variantIdSelected = variantIdSelected,
        repairabilityFeatureState = repairaibilityFeature?.let { ImageBadge.Repairability(it.url) },
        energyClassFeatureState = energyClassFeature?.let { ImageBadge.EnergyClass(it.url) },
        medias = medias?.map { it.toMediaUi() },
        featureGroups = featureGroups?.map { FeatureItem(it) },
        shelve = parentShelve,
        bundles = bundleProducts?.map {
            // A bundle item with no image gets an empty URL. Its price comes from its first offer
            // only.
            BundleItemProductUi(
                it.id,
                it.images?.firstOrNull() ?: "",
                it.prettyName,
                it.offers.firstOrNull()?.toPriceUi(),
                it.warrantyDuration
            )
        } ?: listOf(),
        sku = "",
        shareUrl = shareUrl
    )
}

/**
 * Returns null when there is no price. A null offer id becomes an empty string. pr1cdd (the promo code) is set
 * only for a coupon flap.
 */
fun OfferUiState.toCouponLine(): ProductUi? {
    if(priceUi?.price == null) return null

    return ProductUi(
        id = productId,
        price = priceUi.price,
        offerIds = listOf(offer.id ?: ""),
        pr1cdd = (this.areaFlapState as? OfferState.CouponState)?.coupon?.id
    )
}
