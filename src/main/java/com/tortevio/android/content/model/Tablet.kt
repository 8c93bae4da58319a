/*
 * Describes one stored tablet image file: its name, size, pixel dimensions, dominant colour,
 * checksum and an ImageUrl.
 */
package com.tortevio.android.content.model

import com.tortevio.core.ImageUrl

data class Tablet(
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
