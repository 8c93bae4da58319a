/*
 * Describes the value held in ShowcaseMerchandisingComponent.tablet: file and size metadata, width
 * and height, and an ImageUrl, with every field non-null.
 */
package com.tortevio.core.repositories.content.data

import com.tortevio.core.data.ImageUrl

data class Tablet (
    val dominantColor: String,
    val fieldName: String,
    val fileName: String,
    val fileSize: Int,
    val height: Int,
    val id: String,
    val internalUrl: String,
    val mimeType: String,
    val parentId: String,
    val sha512sum: String,
    val url: ImageUrl,
    val width: Int
)
