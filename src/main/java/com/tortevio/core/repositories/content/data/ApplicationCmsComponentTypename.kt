/*
 * Gathers the typename strings for banner and merchandising CMS component variants. Because they
 * are const vals, each use is inlined at compile time, so a changed value only takes effect where
 * the calling code is recompiled.
 */
package com.tortevio.core.repositories.content.data

object ApplicationCmsComponentTypename {
    const val CLASSIC_BANNER = "ApplicationBannerComponent"
    const val EMERCH_BANNER = "ProductListBannerEmerchComponent"
    const val BREAD_BANNER = "BreadcrumbBannerComponent"
    const val PRODUCT_LIST_MERCHANDISING_COMPONENT = "ProductListMerchandisingComponent"
    const val REPRESENTATION_BANNER = "ApplicationBannerComponentRepresentation"
    const val SHOWCASE_BANNER = "ShowcaseMerchandisingComponent"
    const val MERCHANDISING_COMPONENT = "MerchandisingComponent"
    const val INSERT_BANNER = "ApplicationInsertComponent"
    const val IMPULSE_PURCHASSE_BUTTER_FLY = "ProductListButterflyComponent"
}
