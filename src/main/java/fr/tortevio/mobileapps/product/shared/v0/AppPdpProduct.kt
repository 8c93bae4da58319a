package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

/**
 * Our representation of a Product in the app.
 */
@Serializable
data class AppPdpProduct(
    override val id: String,
    override val type: ProductItemType,
    override val link: String,
    val ean: String?,
    val references: List<String>,
    val flaps: List<AppPdpFlap>? = null,
    val description: AppPdpDescription? = null,
    val imageUrls: List<String>? = null,
    val sellingStructure: List<AppPdpSellingStructure>,
    val bannerMessage: String? = null,
    val rating: @Serializable(with = RatingSerializer::class) AppPdpRating? = null,
    val isSubstitutable: Boolean,
    val icons: List<AppPdpIcon>,
    val allergens: List<String>,
    val packagings: List<String>,
    val nutriscore: AppPdpNutriscore? = null,
    val featureGroupNonTechnical: List<@Serializable(with = AppPdpFeatureSerializer::class) AppPdpFeature>? = null,
    val featureGroupTechnical: AppPdpTechnicalGroup? = null,
    val emerchandizingReferences: List<String>,
    val offers: List<AppPdpOffer>,
    val baseArticleReference: String? = null,
    val warranty: AppPdpWarranty? = null,
    val similaryProducts: List<String>? = null,
) : BasePdp()
