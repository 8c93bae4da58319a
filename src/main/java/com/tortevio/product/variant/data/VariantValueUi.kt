package com.tortevio.product.variant.data

/**
 * One choice of the variant sheet.
 */
data class VariantValueUi(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val price: Double?,
    val oldPrice: Double?,
    val isSelected: Boolean,
    val isSkuOutOfStock: Boolean,
    val url: String?,
)
