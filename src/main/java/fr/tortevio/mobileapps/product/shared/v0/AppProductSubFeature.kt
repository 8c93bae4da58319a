/*
 * Models an app product's sub-features as a closed set of four variants, each tagged by a
 * featureType string that defaults to its own TYPE constant. Callers can branch exhaustively on
 * the subtype, while JSON goes through AppProductSubFeatureSerializer.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The featureType key is declared as the class discriminator, matching the property every variant
 * fills with its TYPE value.
 */
@JsonClassDiscriminator("featureType")
@Serializable(with = AppProductSubFeatureSerializer::class)
sealed class AppProductSubFeature {
  abstract val id: String?
  abstract val featureType: String?
  abstract val type: String?
  abstract val title: String?

  @Serializable
  data class Default(
    override val id: String?,
    override val featureType: String = TYPE,
    override val type: String?,
    override val title: String?,
    val label: String?,
    val description: String?,
  ) : AppProductSubFeature() {
    companion object {
      const val TYPE = "Default"
    }
  }

  @Serializable
  data class Nutritional(
    override val id: String?,
    override val featureType: String = TYPE,
    override val type: String?,
    override val title: String?,
    val attributes: List<AppProductDataContainerAttribute>,
  ) : AppProductSubFeature() {
    companion object {
      const val TYPE = "Nutritional"
    }
  }

  /**
   * Unlike the other variants, every common field here is nullable with a default, so only
   * nutritionalAttribute must be supplied; featureType is "NutritionalAttributeContainer" unless
   * overridden.
   */
  @Serializable
  data class NutritionalAttributeContainer(
    override val id: String? = null,
    override val featureType: String? = TYPE,
    override val type: String? = null,
    override val title: String? = null,
    val nutritionalAttribute: List<AppNutritionalAttribute>?,
  ) : AppProductSubFeature() {
    companion object {
      const val TYPE = "NutritionalAttributeContainer"
    }
  }

  @Serializable
  data class Technical(
    override val id: String?,
    override val featureType: String = TYPE,
    override val type: String?,
    override val title: String?,
    val url: String,
  ) : AppProductSubFeature() {
    companion object {
      const val TYPE = "Technical"
    }
  }
}
