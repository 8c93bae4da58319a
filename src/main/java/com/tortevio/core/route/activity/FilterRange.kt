/*
 * Integer bounds of a range filter and its selected min and max, parcelled by Parcelize.
 */
package com.tortevio.core.route.activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterRange(
    val min: Int,
    val max: Int,
    val selectedMin: Int,
    val selectedMax: Int
) : Parcelable
