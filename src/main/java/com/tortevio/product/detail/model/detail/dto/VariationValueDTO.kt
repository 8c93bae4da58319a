package com.tortevio.product.detail.model.detail.dto

/**
 * Variation value DTO
 */
data class VariationValueDTO(
    val label: String?,
    /**
     *  either :
     * HTML color (if variationType == COLOR)
     * size value (if variationType == SIZE)
     */
    val value: String?
)
