package com.tortevio.core

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class HttpUrlAdapter {

    /**
     * Reads the raw path. toJson writes it back without the "https:" that url adds, so it reads back the same.
     */
    @FromJson
    fun fromJson(path: String): HttpUrl = HttpUrl(path)

    @ToJson
    fun toJson(httpUrl: HttpUrl): String = httpUrl.url.removePrefix("https:")
}
