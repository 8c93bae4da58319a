/*
 * Groups image formats under one image type; both fields may be null.
 */
package com.tortevio.android.search.model.dto

data class ProductImageSearchableDTO(
    val type: ProductImageType?,
    val formats: List<ImageDTO>?
)
