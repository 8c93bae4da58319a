/*
 * Re-exposes four R.layout ids as @JvmField static fields, keeping each field name exactly as
 * declared.
 */
package com.tortevio.product

import com.tortevio.R

object ProductLayouts {
    @JvmField val PRODUCT_PAGE_DETAIL = R.layout.product_page_detail
    @JvmField val fragmentMyProducts = R.layout.fragment_my_products
    @JvmField val fragment_wishlist_detail = R.layout.fragment_wishlist_detail
    @JvmField val PRODUCT_PHOTO = R.layout.product_photo
}
