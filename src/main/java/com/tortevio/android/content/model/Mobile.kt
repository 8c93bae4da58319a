/*
 * Holds one stored image file's metadata as immutable values: pixel dimensions, file size, MIME
 * type, SHA-512 checksum and addresses.
 */
package com.tortevio.android.content.model

import com.tortevio.core.ImageUrl

data class Mobile(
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
