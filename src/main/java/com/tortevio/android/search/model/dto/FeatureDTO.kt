/*
 * Describes one product feature with its values, filter values and images; every field may be
 * null.
 */
package com.tortevio.android.search.model.dto

data class FeatureDTO(
    val id: String?,
    val label: String?,
    val highlight: Boolean?,
    val type: FeatureType?,
    val featureValues: List<String>?,
    val filterValues: List<String>?,
    val images: List<ProductImageSearchableDTO>?
)
