/*
 * Models the kinds of product sub-feature as a sealed class. Its four variants share id,
 * featureType, type and title, and each adds its own payload. Values go through
 * AppPdpSubFeatureSerializer, and featureType names the variant. Each subclass defaults
 * featureType to the same string as its companion TYPE constant.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Represents a product's technical specifications, nutritional information or other features.
 * The additional properties change depending on the featureType.
 *
 */
@Serializable(with = AppPdpSubFeatureSerializer::class)
@JsonClassDiscriminator("featureType")
sealed class AppPdpSubFeature {

    /**
     * Every variant overrides all four; featureType has a default in each one.
     */
    abstract val id: String?
    abstract val featureType: String?
    abstract val type: String?
    abstract val title: String?

    @Serializable
    data class Default(
        override val id: String?,
        override val featureType: String = "Default",
        override val type: String?,
        override val title: String?,
        /**
         * label and value of the attribute (specification)
         */

        val label: String?,
        val description: String?,
    ) : AppPdpSubFeature() {
        companion object {
            /**
             * Same string as the featureType default above; changing only one makes the two
             * disagree.
             */
            const val TYPE = "Default"
        }
    }

    /**
     * attributes has no default and is non-nullable, unlike nutritionalAttribute in the container
     * variant below.
     */
    @Serializable
    data class Nutritional(
        override val id: String?,
        override val featureType: String = "Nutritional",
        override val type: String?,
        override val title: String?,
        /**
         * List attributes of nutritional information
         */
        val attributes: List<AppPdpDataContainerAttribute>,
    ) : AppPdpSubFeature() {
        companion object {
            const val TYPE = "Nutritional"
        }
    }
    /**
     * Here every shared property has a default and featureType is nullable, so the constructor
     * needs only nutritionalAttribute, which may itself be null.
     */
    @Serializable
    data class NutritionalAttributeContainer(
        override val id: String? = null,
        override val featureType: String? = "NutritionalAttributeContainer",
        override val type: String? = null,
        override val title: String? = null,
        /**
         * List attributes of nutritional information
         */
        val nutritionalAttribute: List<AppPdpNutritionalAttribute>?,
    ) : AppPdpSubFeature() {
        companion object {
            const val TYPE = "NutritionalAttributeContainer"
        }
    }

    /**
     * url has no default and is non-nullable, so a Technical value can't be built without one.
     */
    @Serializable
    data class Technical(
        override val id: String?,
        override val featureType: String = "Technical",
        override val type: String?,
        override val title: String?,
        /**
         * Url pointing at the technical data of the features
         */
        val url: String,
    ) : AppPdpSubFeature() {
        companion object {
            const val TYPE = "Technical"
        }
    }

}
