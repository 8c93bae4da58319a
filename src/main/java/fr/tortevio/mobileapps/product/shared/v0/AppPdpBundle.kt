/*
 * Models a product-page bundle as a kotlinx serializable data class that inherits its id, type and
 * link contract from BasePdp.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

/**
 * Rating and each non-technical feature are decoded through custom serializers; offers, products
 * and sellingStructure have no default, so decoding fails when any of them is absent.
 */
@Serializable
data class AppPdpBundle(
    override val id: String,
    override val type: ProductItemType,
    override val link: String,
    val flaps: List<AppPdpFlap>?,
    val description: AppPdpDescription?,
    val imageUrl: String?,
    val offers: List<AppPdpOffer>,
    val products: List<AppPdpProduct>,
    @Serializable(with = RatingSerializer::class)
    val rating: AppPdpRating?,
    val sellingStructure: List<AppPdpSellingStructure>,
    val featureGroupNonTechnical: List<@Serializable(with = AppPdpFeatureSerializer::class) AppPdpFeature>?
) : BasePdp()
