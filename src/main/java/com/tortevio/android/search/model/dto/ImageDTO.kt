/*
 * Holds one image record's metadata; every field is nullable, so callers must handle missing
 * values.
 */
package com.tortevio.android.search.model.dto

data class ImageDTO(
    val id: String?,
    val version: Int?,
    val createdAt: String?,
    val lastModifiedAt: String?,
    val url: String?,
    val mimeType: String?,
    val width: Int?,
    val height: Int?,
    val alt: String?
)
