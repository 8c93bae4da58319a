package com.tortevio.product_repository.model

/**
 * The list is never null, so no variants must be an empty list.
 */
data class AppVariantsContainer(val variants: List<VariantChoice>)
