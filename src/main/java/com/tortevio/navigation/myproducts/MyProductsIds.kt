/*
 * Re-exposes three navigation resource ids as static fields via @JvmField.
 */
package com.tortevio.navigation.myproducts

import com.tortevio.R

object MyProductsIds {
    @JvmField val NAV_HOST = R.id.nav_host
    @JvmField val PRODUCT_DETAIL = R.id.product_detail
    @JvmField val IMAGES = R.id.images
}
