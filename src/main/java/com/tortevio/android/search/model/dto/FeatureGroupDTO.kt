/*
 * Groups product features under one label; only type is non-null.
 */
package com.tortevio.android.search.model.dto

data class FeatureGroupDTO(
    val id: String?,
    val label: String?,
    val type: FeatureType,
    val features: List<FeatureDTO>?
)
