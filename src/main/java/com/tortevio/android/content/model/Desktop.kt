/*
 * Holds metadata for one stored image file: its URLs, pixel width and height, file size, MIME
 * type, dominant colour and SHA-512 checksum.
 */
package com.tortevio.android.content.model

data class Desktop(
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
        val url: String,
        val width: Int
)
