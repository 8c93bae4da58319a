/*
 * Models a product's sub-features as a sealed set of four serializable variants that share id,
 * featureType, type and title, with each adding its own payload. The base class is serialized
 * through AppProductSubFeatureSerializer. Each variant defaults featureType to its own TYPE
 * constant, so a value built in code carries the name of its variant.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable(with = AppProductSubFeatureSerializer::class)
@JsonClassDiscriminator("featureType")
sealed class AppProductSubFeature {
    /**
     * Every variant overrides these four, so callers can read them without checking which variant
     * they hold.
     */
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
        // Since featureType comes second and has a default, callers pass the rest by name, for
        // example Default(id = "a", type = null, title = null, label = null, description = null),
        // which gets featureType "Default".
        companion object {
            const val TYPE: String = "Default"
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
            const val TYPE: String = "Nutritional"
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
        /**
         * Unlike the other fields here, url is non-null with no default, so every Technical must
         * be given one.
         */
        companion object {
            const val TYPE: String = "Technical"
        }
    }

    /**
     * Here every field has a default (nullable featureType included), so
     * NutritionalAttributeContainer(nutritionalAttribute = null) is a valid, almost empty value.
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
            const val TYPE: String = "NutritionalAttributeContainer"
        }
    }
}
