package fr.tortevio.mobileapps.plp.shared.v0.items

import fr.tortevio.mobileapps.plp.shared.common.AppPlpTracking
import fr.tortevio.mobileapps.plp.shared.common.AppPlpTrackingSerializer
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpFlap
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpIcon
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpProductOffer
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpProductPromiseOffer
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpRating
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpSellingStructure
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpVariation
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpVariationSerializer
import fr.tortevio.mobileapps.plp.shared.v0.AppPlpAction
import kotlinx.serialization.Serializable

/**
 * Product specific PLP tile.
 *
 * isArticle tells articles apart from products.
 * references is the code list of the products that share this tile.
 * similaryProductIds is the code list of references of similar products.
 * cartActionType is deprecated, use actionType instead.
 * tracking is serialized with [AppPlpTrackingSerializer].
 */
@Serializable
data class AppPlpProductV0(
    override val id: String,
    override val type: BasePlpItemV0Type = BasePlpItemV0Type.PRODUCT,
    val isArticle: Boolean? = false,
    val references: List<String>,
    val name: String,
    val description: String?,
    val brand: String?,
    val origin: String?,
    val headerFlap: AppPlpFlap?,
    val imageUrl: String?,
    val icons: List<AppPlpIcon>,
    val rating: AppPlpRating?,
    val packagings: List<String>,
    val variantPackaging: List<String>,
    val isSubstitutable: Boolean,
    val similaryProductIds: List<String>?,
    val promises: List<AppPlpProductPromiseOffer>,
    val bestOffer: AppPlpProductOffer?,
    val sellingStructures: List<AppPlpSellingStructure>,
    @Deprecated("Use AppPlpAction instead")
    val cartActionType: AppPlpCartAction?,
    val actionType: AppPlpAction,
    @Serializable(with = AppPlpTrackingSerializer::class)
    val tracking: AppPlpTracking,
    val repairabilityIndex: String? = null,
    val energyClass: String? = null,
    val variations: List<@Serializable(with = AppPlpVariationSerializer::class) AppPlpVariation>? = null,
) : BasePlpItemV0()
