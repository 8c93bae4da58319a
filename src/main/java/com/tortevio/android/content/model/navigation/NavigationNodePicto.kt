/*
 * Describes the picture attached to a navigation node: its file, pixel size and addresses.
 */
package com.tortevio.android.content.model.navigation

import com.tortevio.core.ImageUrl

/**
 * url and dominantColor may be null, but internalUrl is required.
 */
data class NavigationNodePicto(val id: String,
                               val parentId: String,
                               val fileName: String,
                               val width: Int,
                               val height: Int,
                               val dominantColor: String?,
                               val url: ImageUrl?,
                               val internalUrl: String)
