/*
 * Serializable feature group; every field defaults to null, and type is (de)serialized with
 * FeatureTypeSerializer.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppFeatureGroup(val id : String? = null, val features : List<AppFeature>? = null, val label : String? = null, @Serializable(with = FeatureTypeSerializer::class) val type: FeatureTypeEnum? = null) {
  fun getIcons() : List<AppFeature>? {
    // Keeps only PRIMARY_PICTOGRAMS and TECHNICAL features, in their order; a null features list
    // yields null rather than an empty list.
    return features?.mapNotNull { feature ->
      if (feature.type == FeatureTypeEnum.PRIMARY_PICTOGRAMS || feature.type == FeatureTypeEnum.TECHNICAL)
        feature
      else
        null
    }
  }
}
