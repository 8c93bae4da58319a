package com.tortevio.catalog

import com.tortevio.R

/**
 * Navigation destination ids, exposed through JvmField as plain static fields for Java callers.
 */
object CatalogDestinations {
    @JvmField val catalogDetail = R.id.catalogDetail
    @JvmField val productDetail = R.id.productDetail
}
