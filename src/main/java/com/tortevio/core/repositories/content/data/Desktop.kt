/*
 * Describes one stored file: its dimensions, size, MIME type, SHA-512 checksum, URLs, dominant
 * color and parent id.
 */
package com.tortevio.core.repositories.content.data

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
