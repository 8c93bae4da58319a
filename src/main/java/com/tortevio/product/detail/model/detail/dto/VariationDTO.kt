package com.tortevio.product.detail.model.detail.dto

/**
 * Variation DTO
 */
data class VariationDTO(val type: VariationType?, val values: List<VariationValueDTO>?)
