/*
 * Models a product item as a kotlinx.serialization data class that extends BaseItem, with its type
 * set to PRODUCT by default. Tracking and each element of variations use custom serializers rather
 * than generated ones.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.items

import fr.tortevio.mobileapps.zenrolix.shared.v0.AppPlpTrackingSerializer
import fr.tortevio.mobileapps.zenrolix.shared.v0.AppTechnicalGroup
import fr.tortevio.mobileapps.zenrolix.shared.v0.AppTracking
import kotlinx.serialization.Serializable

/**
 * Only type, isArticle, repairabilityIndex, energyClass and variations have defaults, so only
 * those keys may be missing when decoding. Every other property must be present, even when its
 * type is nullable.
 */
@Serializable
data class AppProduct(
    override val id: String,
    override val type: BaseItemType=BaseItemType.PRODUCT,
    val isArticle: Boolean? = false,
    val references: List<String>,
    val name: String,
    val description: String?,
    val brand: String?,
    val origin: String?,
    val headerFlap: AppFlap?,
    val imageUrl: String?,
    val icons: List<AppIcon>,
    val rating: AppRating?,
    val packagings: List<String>,
    val variantPackaging: List<String>,
    val isSubstitutable:Boolean,
    val promises: List<AppProductPromiseOffer>,
    val bestOffer: AppProductOffer?,
    val sellingStructures: List<AppSellingStructure>,
    val featureGroupTechnical: AppTechnicalGroup?,
    val actionType: AppCartAction,
    @Serializable(with = AppPlpTrackingSerializer::class) val tracking: AppTracking,
    val repairabilityIndex:String?=null,
    val energyClass:String?=null,
    val variations: List<@Serializable(with = AppPlpVariationSerializer::class) AppVariation>?=null
) : BaseItem()
