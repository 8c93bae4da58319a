/*
 * Serializable product bundle that overrides BaseProduct's id, type and link and carries offers,
 * contained products and selling structure, plus optional flaps, description, image, rating and
 * features.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

/**
 * Rating and each feature go through custom serializers; the flaps and feature lists may be null.
 */
@Serializable
data class AppBundle(
    override val id: String,
    override val type: ProductItemType,
    override val link: String,
    val flaps: List<AppFlap>?,
    val description: Description?,
    val imageUrl: String?,
    val offers: List<AppProductOffer>,
    val products: List<AppProduct>,
    @Serializable(RatingSerializer::class)
    val rating: AppRating?,
    val sellingStructure: List<SellingStructure>,
    val featureGroupNonTechnical: List<@Serializable(AppProductFeatureSerializer::class) AppProductFeature>?
) : BaseProduct()
