/*
 * Parcelable value holding portrait and landscape URLs plus a target type and target string.
 */
package com.tortevio.online.banners

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerUi(
    val portraitUrl: String,
    val landscapeUrl: String,
    val targetType: String,
    val target: String,
) : Parcelable
