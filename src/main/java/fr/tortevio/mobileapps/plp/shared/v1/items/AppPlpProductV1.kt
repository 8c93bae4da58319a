/*
 * Describes one product entry in a product list as a kotlinx.serialization data class extending
 * BasePlpItemV1, so it can sit among other list items decoded from the same payload. Most fields
 * map directly onto the serialized form, while tracking and each variation element use dedicated
 * serializers instead of generated ones.
 */
package fr.tortevio.mobileapps.plp.shared.v1.items

import kotlinx.serialization.Serializable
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

/**
 * Fields with defaults (type, isArticle, repairabilityIndex, energyClass, variations) may be
 * missing from input and take those values; all others must be present, though nullable ones
 * accept an explicit null. For example, isArticle is false when absent but null when sent as null.
 */
@Serializable
data class AppPlpProductV1(
    override val id: String,
    override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.PRODUCT,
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
    val actionType: AppPlpAction,
    @Serializable(with = AppPlpTrackingSerializer::class) val tracking: AppPlpTracking,
    val repairabilityIndex: String? = null,
    val energyClass: String? = null,
    val variations: List<
        @Serializable(with = AppPlpVariationSerializer::class) AppPlpVariation
        >? = null,
) : BasePlpItemV1()
