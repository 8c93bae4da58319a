package com.tortevio.android.search.model.bo

import com.tortevio.android.search.model.dto.FeatureType

/**
 * Holds features under a shared id, type and label.
 */
class FeatureGroup(
    val id: String,
    val type: FeatureType,
    val label: String,
    val features:List<Feature>
)
