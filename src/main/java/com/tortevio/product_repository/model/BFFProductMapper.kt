/*
 * Turns the three product page item shapes into one BFFProduct. A product maps directly, an
 * article reuses the product mapping of its default variant and then adds its variations and
 * selected id, and a bundle is built field by field. Inside each constructor call, `?: return
 * null` leaves the whole function, so an article whose default variant has no name yields null.
 * For a bundle, images hold the single image url or are empty, and the nutrition, media, warranty
 * and variant fields are null. isSubstitutable is false, and bundleProducts drops any product that
 * maps to null. parentShelve is the last sellingStructure entry, or null when the list is empty.
 */
package com.tortevio.product_repository.model

import fr.tortevio.mobileapps.product.shared.v0.AppPdpArticle
import fr.tortevio.mobileapps.product.shared.v0.AppPdpBundle
import fr.tortevio.mobileapps.product.shared.v0.AppPdpProduct
import fr.tortevio.mobileapps.product.shared.v0.AppWarrantyUnit
import fr.tortevio.mobileapps.product.shared.v0.BasePdp
import fr.tortevio.mobileapps.product.shared.v0.MediaType

/**
 * The product page item as the screens read it: an article is its default variant with the
 * article's variations, a bundle its own offers with its products. Null when the item has no name.
 */
fun toBFFProduct(item: BasePdp): BFFProduct? = when (item) {
    is AppPdpProduct -> item.toBFFProduct()
    is AppPdpArticle -> item.defaultVariant.toBFFProduct()
        ?.copy(variations = item.variations, variantIdSelected = item.defaultVariant.id)
    is AppPdpBundle -> BFFProduct(
        id = item.id,
        ean = null,
        type = item.type,
        name = item.description?.name ?: return null,
        prettyName = item.description.prettyName ?: item.description.name,
        shortDescription = item.description.shortDescription,
        description = item.description.description,
        commercialDescription = item.description.commercialDescription,
        rating = item.rating,
        images = listOfNotNull(item.imageUrl),
        flap = item.flaps?.firstOrNull(),
        offers = item.offers,
        iconFeatures = null,
        nutriscore = null,
        packagings = null,
        allergens = null,
        repairaibilityFeature = null,
        energyClassFeature = null,
        medias = null,
        featureGroups = item.featureGroupNonTechnical,
        legalNotice = null,
        warrantyDuration = null,
        variations = null,
        variantIdSelected = null,
        panoplyProductIds = null,
        bundleProducts = item.products.mapNotNull { it.toBFFProduct() },
        isSubstitutable = false,
        parentShelve = item.sellingStructure.lastOrNull(),
        shareUrl = item.link,
    )
}

/**
 * The repairability and energy class badges are the technical features of those media types; the
 * warranty becomes an ISO-8601 period such as "P2Y".
 */
private fun AppPdpProduct.toBFFProduct(): BFFProduct? {
    // orEmpty turns a missing technical feature group into an empty list, so both badge lookups
    // below return null instead of failing. When several technicals share a type, firstOrNull
    // keeps the earliest.
    val technicals = featureGroupTechnical?.featureTechnicals.orEmpty()
    // prettyName falls back to the plain name. warrantyDuration is null when the duration is
    // missing or when the unit equals no AppWarrantyUnit value. Otherwise the matching entry's
    // name follows the duration. The variant fields stay null here and are filled only by the
    // article branch.
    return BFFProduct(
        id = id,
        ean = ean,
        type = type,
        name = description?.name ?: return null,
        prettyName = description.prettyName ?: description.name,
        shortDescription = description.shortDescription,
        description = description.description,
        commercialDescription = description.commercialDescription,
        rating = rating,
        images = imageUrls,
        flap = flaps?.firstOrNull(),
        offers = offers,
        iconFeatures = icons,
        nutriscore = nutriscore,
        packagings = packagings,
        allergens = allergens,
        repairaibilityFeature = technicals.firstOrNull { it.type == MediaType.REPARABILITY.rawValue },
        energyClassFeature = technicals.firstOrNull { it.type == MediaType.ENERGETIC.rawValue },
        medias = featureGroupTechnical?.medias,
        featureGroups = featureGroupNonTechnical,
        legalNotice = null,
        warrantyDuration = warranty?.duration?.let { duration ->
            AppWarrantyUnit.values().firstOrNull { it.value == warranty.unit }?.let { "P$duration${it.name}" }
        },
        variations = null,
        variantIdSelected = null,
        panoplyProductIds = null,
        bundleProducts = null,
        isSubstitutable = isSubstitutable,
        parentShelve = sellingStructure.lastOrNull(),
        shareUrl = link,
    )
}
