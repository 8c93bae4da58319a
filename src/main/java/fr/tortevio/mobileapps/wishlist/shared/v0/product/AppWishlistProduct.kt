/*
 * Holds one wishlist product as a kotlinx.serialization model, bundling its offers, promises,
 * selling structures, cart and action types, tracking data and optional variations.
 */
package fr.tortevio.mobileapps.wishlist.shared.v0.product

import kotlinx.serialization.Serializable

/**
 * Only type, repairabilityIndex, energyClass and variations have defaults, so decoding fails when
 * any other field is absent, nullable ones included. Each variations element is handled by
 * AppWishlistVariationSerializer instead of a generated serializer.
 */
@Serializable
data class AppWishlistProduct(
    val id: String,
    val type: String = "PRODUCT",
    val isArticle: Boolean,
    val references: List<String>,
    val name: String,
    val description: String?,
    val brand: String?,
    val origin: String?,
    val headerFlap: AppWishlistFlap?,
    val imageUrl: String?,
    val icons: List<AppWishlistIcon>,
    val rating: AppWishlistRating?,
    val packagings: List<String>,
    val variantPackaging: List<String>,
    val isSubstitutable: Boolean,
    val promises: List<AppWishlistProductPromiseOffer>,
    val bestOffer: AppWishlistProductOffer?,
    val sellingStructures: List<AppWishlistSellingStructure>,
    @Deprecated("Use AppWishlistAction instead")
    val cartActionType: AppWishlistCartAction?,
    val actionType: AppWishlistAction,
    val tracking: AppWishlistTracking,
    val repairabilityIndex: String? = null,
    val energyClass: String? = null,
    val isNotSold: Boolean,
    val variations: List<@Serializable(with = AppWishlistVariationSerializer::class) AppWishlistVariation>? = null,
    val similaryProductIds: List<String>?,
)
