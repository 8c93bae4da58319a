/*
 * Lists the two kinds of variation a product can have.
 */
package com.tortevio.product.detail.model.detail.dto

/**
 * Variation type
 */
enum class VariationType {
    /**
     * VariationDTO.type holds one of these, or null.
     */
    COLOR, SIZE
}
