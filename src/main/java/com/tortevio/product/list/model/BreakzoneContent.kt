/*
 * Plain holder for an entry's ids, two URLs, width, height and dominant color.
 */
package com.tortevio.product.list.model

class BreakzoneContent(
    val id: String,
    val parentId: String,
    val url: String,
    val internalUrl: String,
    val width: Int,
    val height: Int,
    val dominantColor: String
) {
}
