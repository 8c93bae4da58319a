/*
 * Parcelable distance: a required numeric value with its unit as free text.
 */
package com.tortevio.core.repositories.journey.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Distance(
    val value: Double,
    val unit: String,
) : Parcelable
