/*
 * String tags naming the kinds of search result items: category, suggested keyword, product,
 * article, bundle, variant and hub entry.
 */
package com.tortevio.core.repositories.search.data

object SearchItemType {
    const val CATEGORY_ITEM = "CATEGORY"
    const val SUGGEST_KEYWORD_ITEM = "SUGGESTED_KEYWORD"
    const val PRODUCT_ITEM = "PRODUCT"
    const val ARTICLE_ITEM = "ARTICLE"
    const val BUNDLE_ITEM = "BUNDLE"
    const val VARIANT_ITEM = "VARIANT"
    const val HUB_ITEM = "HUB_ENTRY"
}
