/*
 * Enumerates four kinds of search list rows: header, recent, keywords, category.
 */
package com.tortevio.search.model

enum class SearchItemType {
    HEADER,
    RECENT_SEARCH,
    KEYWORDS,
    CATEGORY,
}
