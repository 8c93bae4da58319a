package com.tortevio.catalog.zoom

import android.os.Parcelable
import com.tortevio.catalog.model.CatalogPage
import kotlinx.parcelize.Parcelize

/**
 * The catalog pages to page through, the catalog they belong to, and the page opened first.
 */
@Parcelize
data class CatalogZoomPageParameter(
    val pages: List<CatalogPage>,
    val operationId: String,
    val position: Int
) : Parcelable
