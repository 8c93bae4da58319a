/*
 * Holds a product as a kotlinx-serialization data class, supplying the id, type and link that
 * BaseProduct declares. Properties with defaults may be absent from input, while rating and each
 * non-technical feature are decoded through their own serializers.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

/**
 * With default kotlinx settings, every property without a default, including the nullable ean,
 * must be present in the input or decoding fails.
 */
@Serializable
data class AppProduct(
    override val id: String,
    override val type: ProductItemType,
    override val link: String,
    val ean: String?,
    val references: List<String>,
    val flaps: List<AppFlap>? = null,
    val description: Description? = null,
    val imageUrls: List<String>? = null,
    val sellingStructure: List<SellingStructure>,
    val bannerMessage: String? = null,
    @Serializable(with = RatingSerializer::class)
    val rating: AppRating? = null,
    val isSubstitutable: Boolean,
    val icons: List<Icon>,
    val allergens: List<String>,
    val packagings: List<String>,
    val nutriscore: Nutriscore? = null,
    val featureGroupNonTechnical: List<@Serializable(with = AppProductFeatureSerializer::class) AppProductFeature>? = null,
    val featureGroupTechnical: AppTechnicalGroup? = null,
    val emerchandizingReferences: List<String>,
    val offers: List<AppProductOffer>,
    val baseArticleReference: String? = null,
    val warranty: AppWarranty? = null

) : BaseProduct() {}
