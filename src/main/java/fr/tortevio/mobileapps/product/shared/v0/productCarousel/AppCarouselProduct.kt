/*
 * Serializable product model that gathers identity, display text, image, icons, rating, packaging,
 * offers, selling structures, cart action and tracking into one object decoded with
 * kotlinx.serialization.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

/**
 * Only properties with defaults (type, isArticle, repairabilityIndex, energyClass, variations) may
 * be absent when decoding; tracking and each variations element are handled by the named custom
 * serializers rather than generated ones.
 */
@Serializable
data class AppCarouselProduct(
    val id: String,
    val type: String = "PRODUCT",
    val isArticle: Boolean? = false,

    val references: List<String>,
    val name: String,
    val description: String?,
    val brand: String?,
    val origin: String?,
    val headerFlap: AppCarouselProductFlap?,
    val imageUrl: String?,
    val icons: List<AppCarouselProductIcon>,
    val rating: AppCarouselProductRating?,
    val packagings: List<String>,
    val variantPackaging: List<String>,
    val isSubstitutable: Boolean,
    val promises: List<AppCarouselProductPromiseOffer>,
    val bestOffer: AppCarouselProductOffer,
    val sellingStructures: List<AppCarouselProductSellingStructure>,
    val cartActionType: AppCarouselProductCartAction?,
    @Serializable(AppCarouselProductTrackingSerializer::class)
    val tracking: AppCarouselProductTracking,
    val repairabilityIndex: String? = null,
    val energyClass: String? = null,
    val variations: List<@Serializable(AppCarouselVariationSerializer::class) AppCarouselProductVariation>? = null
)
