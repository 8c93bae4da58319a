/*
 * Holds one image asset's fields, all nullable; the category and video DTOs reuse it for their
 * mobile and tablet images.
 */
package com.tortevio.android.content.model.dto

data class ProductListBannerEmerchCmsComponentContentDTO(
    val parentId: String?,
    val fieldName: String?,
    val id: String?,
    val fileName: String?,
    val width: Int?,
    val height: Int?,
    val dominantColor: String?,
    val url: String?,
    val internalUrl: String?
)
