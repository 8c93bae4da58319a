/*
 * A serializable favorite product record holding identity, display details, offers, selling
 * structures, the action to show and tracking data; type defaults to "PRODUCT" and the last three
 * fields default to null.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.product

import kotlinx.serialization.Serializable

/**
 * When decoding, every property without a default must be present, even nullable ones such as
 * description, or decoding fails.
 */
@Serializable
data class AppFavoriteProduct(
    val id: String,
    val type: String = "PRODUCT",
    val references: List<String>,
    val name: String,
    val description: String?,
    val brand: String?,
    val origin: String?,
    val headerFlap: AppFavoriteFlap?,
    val imageUrl: String?,
    val icons: List<AppFavoriteIcon>,
    val rating: AppFavoriteRating?,
    val packagings: List<String>,
    val isSubstitutable: Boolean,
    val promises: List<AppFavoriteProductPromiseOffer>,
    val bestOffer: AppFavoriteProductOffer?,
    val sellingStructures: List<AppFavoriteSellingStructure>,
    @Deprecated("Use actionType instead")
    val cartActionType: AppFavoriteCartAction?,
    val actionType: AppFavoriteAction,

    val isNotSold: Boolean,
    val tracking: AppFavoriteTracking,

    val repairabilityIndex: String? = null,
    val energyClass: String? = null,
    val similaryProductIds: List<String>? = null
)
