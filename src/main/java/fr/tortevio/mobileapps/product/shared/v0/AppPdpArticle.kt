/*
 * Holds an article's product detail page as a serializable model: its id, type and link fill the
 * shared BasePdp fields, next to a description, a default product and its variations.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

/**
 * Each variation and each non-technical feature is decoded by its own custom serializer, while
 * ean, emerchandizingReferences and featureGroupNonTechnical may be null.
 */
@Serializable
data class AppPdpArticle(
    override val id: String,
    override val type: ProductItemType,
    override val link: String,
    val ean: String?,
    val description: AppPdpDescription,
    val defaultVariant: AppPdpProduct,
    val variations: List<@Serializable(with = AppVariationSerializer::class) AppPdpVariation>,
    val emerchandizingReferences: List<String>?,
    val featureGroupNonTechnical: List<@Serializable(with = AppPdpFeatureSerializer::class) AppPdpFeature>?
) : BasePdp()
