/*
 * Immutable description of one stored image file, holding its pixel size, byte size, MIME type,
 * SHA-512 checksum, dominant color and the URL used to load it.
 */
package com.tortevio.core.repositories.content.data

import com.tortevio.core.data.ImageUrl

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
        val width: Int)
