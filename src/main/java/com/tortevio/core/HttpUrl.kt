package com.tortevio.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HttpUrl(private val endUrl: String) : Parcelable {

    val url: String
        get() = endUrl.takeUnless { it.isBlank() }?.let { "https:$endUrl" } ?: ""
}
