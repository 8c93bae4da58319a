/*
 * Holds one product entry as a serializable subtype of BaseBeltalixItem, bundling display details,
 * offers, selling structures, an action and tracking data.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.serialization.Serializable

/**
 * Properties with defaults (type as PRODUCT, isArticle false, and repairabilityIndex, energyClass
 * and variations null) may be missing from decoded input. tracking and each variations element go
 * through their own custom serializers instead of generated ones.
 */
@Serializable
data class WaoohProduct(
    override val id: String,
    override val type: BaseBeltalixItemType = BaseBeltalixItemType.PRODUCT,
    val isArticle: Boolean? = false,
    val references: List<String>,
    val name: String,
    val description: String?,
    val brand: String?,
    val origin: String?,
    val headerFlap: BeltalixFlap?,
    val imageUrl: String?,
    val icons: List<BeltalixIcon>,
    val rating: BeltalixRating?,
    val packagings: List<String>,
    val variantPackaging: List<String>,
    val isSubstitutable: Boolean,
    val promises: List<BeltalixProductPromiseOffer>,
    val bestOffer: BeltalixProductOffer?,
    val sellingStructures: List<BeltalixSellingStructure>,
    val actionType: BeltalixAction,
    @Serializable(with = BeltalixTrackingSerializer::class)
    val tracking: BeltalixTracking,
    val repairabilityIndex: String? = null,
    val energyClass: String? = null,
    val variations: List<@Serializable(with = BeltalixVariationSerializer::class) BeltalixVariation>? = null
): BaseBeltalixItem()
