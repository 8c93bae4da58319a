/*
 * Serializable feature record whose fields all default to null, so missing keys decode as null.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

/**
 * The type field is encoded through FeatureTypeSerializer, not the default enum encoding.
 */
@Serializable
data class AppFeature(
    val id: String? = null,
    val label: String? = null,

    @Serializable(with = FeatureTypeSerializer::class)
    val type: FeatureTypeEnum? = null,

    val featureValues: List<String>? = null,
    val images: List<AppFeatureImage>? = null
)
