/*
 * Image data in which only url, width and height are required; every other field may be null.
 */
package com.tortevio.android.search.model.bo

data class Image(
    val id: String?,
    val version: Int?,
    val createdAt: String?,
    val lastModifiedAt: String?,
    val url: String,
    val mimeType: String?,
    val width: Int,
    val height: Int,
    val alt: String?,
)
