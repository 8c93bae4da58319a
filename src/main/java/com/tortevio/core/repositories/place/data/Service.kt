/*
 * A named, typed service link, made Parcelable by Parcelize so it can travel in a Bundle.
 */
package com.tortevio.core.repositories.place.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Service(
    val name: String,
    val type: String,
    val url: String
) : Parcelable
