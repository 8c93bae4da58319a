/*
 * Holds one product entry of a PLP listing as an immutable, serializable BasePlpItem whose type
 * defaults to PRODUCT, bundling display data, offers, selling structures, the action and tracking
 * payload.
 */
package fr.tortevio.mobileapps.plp.shared.v0.items

import fr.tortevio.mobileapps.plp.shared.v0.AppPlpAction
import fr.tortevio.mobileapps.plp.shared.v0.AppPlpTracking
import fr.tortevio.mobileapps.plp.shared.v0.AppPlpTrackingSerializer
import kotlinx.serialization.Serializable

/**
 * Under kotlinx.serialization, properties with defaults (type, isArticle, repairabilityIndex,
 * energyClass, variations) may be missing from input. The tracking value and each variation
 * element are handled by their own custom serializers, and cartActionType is marked deprecated in
 * favour of actionType.
 */
@Serializable
data class AppPlpProduct(
  override val id: String,
  override val type: BasePlpItemType = BasePlpItemType.PRODUCT,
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
  val promises: List<AppPlpProductPromiseOffer>,
  val bestOffer: AppPlpProductOffer?,
  val sellingStructures: List<AppPlpSellingStructure>,
  @Deprecated(message = "Use AppPlpAction instead")
  val cartActionType: AppPlpCartAction?,
  val actionType: AppPlpAction,
  @Serializable(with = AppPlpTrackingSerializer::class)
  val tracking: AppPlpTracking,
  val repairabilityIndex: String? = null,
  val energyClass: String? = null,
  val variations: List<@Serializable(with = AppPlpVariationSerializer::class) AppPlpVariation>? = null,
) : BasePlpItem()
