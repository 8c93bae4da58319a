/*
 * A Moshi adapter that reads a JSON path into an ImageUrl with the injected base and writes back
 * only the path.
 */
package com.tortevio.core

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ImageUrlAdapter(private val baseImageUrl: String) {

    @FromJson
    fun fromJson(path: String): ImageUrl = ImageUrl(baseImageUrl, path)

    @ToJson
    fun toJson(imageUrl: ImageUrl): String = imageUrl.path
}
