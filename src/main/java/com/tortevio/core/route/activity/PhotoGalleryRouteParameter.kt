/*
 * Parcelable route argument holding a list of image URLs and a position.
 */
package com.tortevio.core.route.activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotoGalleryRouteParameter(val imagesUrls: List<String>, val position: Int) : Parcelable
