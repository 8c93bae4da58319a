package com.tortevio.android.search.model

/**
 * these are the different item types in the search result list
 */
object SearchItemType {
    /**
     * Plain strings, so matching is exact and case-sensitive.
     */
    const val SUGGEST_KEYWORD_ITEM = "SUGGESTED_KEYWORD"
    const val CATEGORY_ITEM = "CATEGORY"
}
