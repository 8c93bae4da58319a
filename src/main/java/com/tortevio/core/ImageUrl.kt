/*
 * Joins base and path with no separator, so "b/" and "p.png" give "b/p.png".
 */
package com.tortevio.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageUrl(private val baseUrl: String, val path: String) : Parcelable {

    public final fun getUrl(): String {
        return "$baseUrl$path"
    }
}
