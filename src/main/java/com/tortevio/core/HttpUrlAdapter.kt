package com.tortevio.core

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class HttpUrlAdapter {

    /**
     * Reads the raw path. toJson writes the prefixed url, or "" when the path is blank.
     */
    @FromJson
    fun fromJson(path: String): HttpUrl = HttpUrl(path)

    @ToJson
    fun toJson(httpUrl: HttpUrl): String = httpUrl.url
}
