/*
 * Models a product-page feature as a sealed hierarchy with two serializable variants, Nutritional
 * and Default. Serialization of the base type goes through AppPdpFeatureSerializer, and
 * "featureType" is named as the JSON class discriminator. Each variant's featureType defaults to
 * that variant's TYPE constant.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@OptIn(ExperimentalSerializationApi::class)
@Serializable(with = AppPdpFeatureSerializer::class)
@JsonClassDiscriminator("featureType")
public sealed class AppPdpFeature {
    public abstract val id: String?

    public abstract val featureType: String

    /**
     * Nutritional narrows label to a non-null String and adds section, while Default keeps label
     * nullable.
     */
    public abstract val type: String?
    public abstract val label: String?
    public abstract val features: List<AppPdpSubFeature>?

    @Serializable
    public data class Nutritional(
        override val id: String?,
        override val featureType: String = TYPE,
        override val type: String?,
        override val label: String,
        public val section: String?,
        override val features: List<AppPdpSubFeature>?,
    ) : AppPdpFeature() {
        // TYPE matches featureType's default, so a Nutritional built without featureType reports
        // "Nutritional".
        public companion object {
            public const val TYPE: String = "Nutritional"
        }
    }

    @Serializable
    public data class Default(
        override val id: String?,
        override val featureType: String = TYPE,
        override val type: String?,
        override val label: String?,
        override val features: List<AppPdpSubFeature>?,
    ) : AppPdpFeature() {
        public companion object {
            public const val TYPE: String = "Default"
        }
    }
}
