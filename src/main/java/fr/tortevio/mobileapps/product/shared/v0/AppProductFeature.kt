/*
 * Models a product feature as a closed set of two variants, Default and Nutritional. Both share an
 * id, type, label and a list of sub-features, and each carries its own featureType string.
 * Decoding goes through AppProductFeatureSerializer, which reads featureType to pick the variant.
 * When featureType is left out at construction, each variant fills it in from its own TYPE
 * constant.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable(with = AppProductFeatureSerializer::class)
@JsonClassDiscriminator("featureType")
sealed class AppProductFeature {
    abstract val featureType: String
    abstract val id: String?
    abstract val type: String?
    abstract val label: String?
    abstract val features: List<AppProductSubFeature>?

    @Serializable
    data class Default(
        override val id: String?,
        override val featureType: String = TYPE,
        override val type: String?,
        override val label: String?,
        override val features: List<AppProductSubFeature>?
    ) : AppProductFeature() {
        companion object {
            const val TYPE = "Default"
        }
    }

    /**
     * Nutritional requires a non-null label, unlike Default, and adds an optional section.
     */
    @Serializable
    data class Nutritional(
        override val id: String?,
        override val featureType: String = TYPE,
        override val type: String?,
        override val label: String,
        val section: String?,
        override val features: List<AppProductSubFeature>?
    ) : AppProductFeature() {
        companion object {
            const val TYPE = "Nutritional"
        }
    }
}
