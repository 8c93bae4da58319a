/*
 * Declares the serializable data for one product in a product carousel: identity, display text,
 * image, icons, rating, packaging, offers, selling structures, cart action, tracking and optional
 * variations.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

/**
 * Fields with defaults (type, isArticle, repairabilityIndex, energyClass, variations,
 * similaryProductIds) can be missing when decoding and then take those defaults. Tracking, and
 * each element of variations, are handled by the named custom serializers instead of the generated
 * ones.
 */
@Serializable
data class AppPdpCarouselProduct(
    val id: String,
    val type: String = "PRODUCT",
    val isArticle: Boolean? = false,
    val references: List<String>,
    val name: String,
    val description: String?,
    val brand: String?,
    val origin: String?,
    val headerFlap: AppPdpCarouselFlap?,
    val imageUrl: String?,
    val icons: List<AppPdpCarouselIcon>,
    val rating: AppPdpCarouselRating?,
    val packagings: List<String>,
    val variantPackaging: List<String>,
    val isSubstitutable: Boolean,
    val promises: List<AppPdpCarouselPromiseOffer>,
    val bestOffer: AppPdpCarouselOffer,
    val sellingStructures: List<AppPdpCarouselSellingStructure>,
    val cartActionType: AppCarouselProductCartAction?,
    @Serializable(with = AppCarouselProductTrackingSerializer::class)
    val tracking: AppPdpCarouselTracking,
    val repairabilityIndex: String? = null,
    val energyClass: String? = null,
    val variations: List<
        @Serializable(with = AppCarouselProductVariationSerializer::class)
        AppPdpCarouselVariation
    >? = null,
    val similaryProductIds: List<String>? = null,
)
