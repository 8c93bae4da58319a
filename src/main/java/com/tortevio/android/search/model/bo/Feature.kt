/*
 * Product feature whose pictoUrl is the first url of the first image entry that has a non-empty
 * images list.
 */
package com.tortevio.android.search.model.bo

import com.tortevio.android.search.model.dto.FeatureType

class Feature(
    val id: String,
    val label: String,
    val type: FeatureType,
    val featureValues: List<String>?,
    val images: List<ProductImageSearchable>?,
    val isBold: Boolean
) {
    val pictoUrl: String? =
        images?.firstOrNull { !it.images.isNullOrEmpty() }?.images?.firstOrNull()?.url
}
