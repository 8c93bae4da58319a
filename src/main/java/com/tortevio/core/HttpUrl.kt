package com.tortevio.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import text.StringUtils

@Parcelize
data class HttpUrl(private val endUrl: String) : Parcelable {

    val url: String
        get() = endUrl.takeUnless { StringUtils.isBlank(it) }?.let { "https:$endUrl" } ?: ""
}
