package com.tortevio.catalog

import com.tortevio.R

/**
 * Navigation action ids, exposed through JvmField as plain static fields for Java callers.
 */
object CatalogIds {
    @JvmField val actionProductDetailToZoomProduct = R.id.actionProductDetailToZoomProduct
    @JvmField val actionListToDetail = R.id.actionListToDetail
}
