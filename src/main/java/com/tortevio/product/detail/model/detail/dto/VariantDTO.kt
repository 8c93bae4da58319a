package com.tortevio.product.detail.model.detail.dto

import com.tortevio.android.search.model.variant.Variation

/**
 * Variant DTO
 * @param id corresponding product id
 */
data class VariantDTO(val id: String?, val variations: List<Variation>?)
