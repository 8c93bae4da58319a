/*
 * Serializable article model that fills BaseProduct's id, type and link, and adds a default
 * product, its variations and an optional EAN, references and features.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppArticle(
    override val id: String,
    override val type: ProductItemType,
    override val link: String,
    val ean: String?,
    val description: Description,
    val defaultVariant: AppProduct,
    val variations: List<AppVariation>,
    val emerchandizingReferences: List<String>?,
    val featureGroupNonTechnical: List<AppProductFeature>?,
): BaseProduct()
