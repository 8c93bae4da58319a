/*
 * Defines a feature group, checks that classify a group by its type and label, and mappers from
 * DTOs. A missing id or label makes a mapper return null and drop that item. The exception is the
 * icon mapper, which throws when the label is missing.
 */
package com.tortevio.android.search.model.bo

import com.tortevio.android.search.model.dto.FeatureDTO
import com.tortevio.android.search.model.dto.FeatureGroupDTO
import com.tortevio.android.search.model.dto.FeatureType
import com.tortevio.core.extension.MappingException

class FeatureGroup(
    val id: String,
    val type: FeatureType,
    val label: String,
    val features:List<Feature>
)

/**
 * These checks match only when the label differs from the type name. An ENRICHMENT group labelled
 * exactly "ENRICHMENT" is the separate full-enrichment case.
 */
val FeatureGroup.isNutritional100g
    get() = this.type == FeatureType.NUTRITIONAL_100G && label != "NUTRITIONAL_100G"

val FeatureGroup.isEnrichment
    get() = this.type == FeatureType.ENRICHMENT && label != "ENRICHMENT"

val FeatureGroup.isFullEnrichment
    get() = this.type == FeatureType.ENRICHMENT && label == "ENRICHMENT"

val FeatureGroup.isAllergens
    get() = this.type == FeatureType.ALLERGENS && label != "ALLERGENS"

/**
 * False for every other type, and also for NUTRITIONAL_100G or ALLERGENS groups whose label equals
 * the type name.
 */
val FeatureGroup.isFeatureGroupNonTechnical
    get() = isNutritional100g || isEnrichment || isFullEnrichment || isAllergens

/**
 * Each elvis return exits the whole function, so a missing id or label yields null instead of a
 * group. Features without an id or label are skipped, and a null feature list becomes empty.
 */
internal fun FeatureGroupDTO.toFeatureGroup(featureGroupsBoldValues: List<String>): FeatureGroup? {
    return FeatureGroup(
        id = this.id ?: return null,
        type = this.type,
        label = this.label ?: return null,
        features = this.features?.mapNotNull { it.toFeatureInfo(featureGroupsBoldValues) }
            ?: mutableListOf()
    )
}

/**
 * The feature is bold when its label is listed in featureGroupsBoldValues. A missing type falls
 * back to UNKNOWN.
 */
private fun FeatureDTO.toFeatureInfo(featureGroupsBoldValues: List<String>): Feature? {
    return Feature(
        id = this.id ?: return null,
        label = this.label ?: return null,
        isBold = featureGroupsBoldValues.contains(this.label),
        type = this.type ?: FeatureType.UNKNOWN,
        featureValues = this.featureValues,
        images = this.images?.map { it.toProductImageSearchable() }
    )
}

/**
 * A missing label throws MappingException, while a missing first image format url only returns
 * null.
 */
internal fun FeatureDTO.toFeatureIcon(): IconFeature? =
    IconFeature(
        label = this.label ?: throw MappingException("[FeatureGroupDTO] label can't be null"),
        this.images?.firstOrNull()?.formats?.firstOrNull()?.url ?: return null
    )

/**
 * Unlike toFeatureInfo, this uses the first feature value as the label and never sets bold.
 */
internal fun FeatureDTO.toFeature(): Feature? =
    Feature(
        id = this.id ?: return null,
        label = this.featureValues?.firstOrNull() ?: return null,
        featureValues = this.featureValues,
        type = this.type ?: FeatureType.UNKNOWN,
        images = this.images?.map { it.toProductImageSearchable() },
        isBold = false
    )
