package com.tortevio.android.search.model.dto

/**
 * SearchType represents the type of a search result.
 *
 * @property PRODUCT the product type
 * @property CATEGORY the category type
 * @property STORE the store type
 * @property MEDIA_CONTENT the media content type
 * @property SUGGESTED_KEYWORD the suggested keyword type
 * @property TOP_SEARCH_KEYWORD the top search keyword type
 * @property ARTICLE the article type
 * @property VARIANT the variant type
 * @property BUNDLE the bundle type
 * @property HUB_ENTRY the hub entry type
 */
enum class SearchType {
    /**
     * Kotlin's valueOf and ordinal depend on these names and this order, so renaming or reordering
     * changes both.
     */
    PRODUCT,
    CATEGORY,
    STORE,
    MEDIA_CONTENT,
    SUGGESTED_KEYWORD,
    TOP_SEARCH_KEYWORD,
    ARTICLE,
    VARIANT,
    BUNDLE,
    HUB_ENTRY
}
