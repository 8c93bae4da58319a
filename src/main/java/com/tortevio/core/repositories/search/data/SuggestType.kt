/*
 * Kinds of suggestion: category, product or suggested keyword.
 */
package com.tortevio.core.repositories.search.data

enum class SuggestType {
    CATEGORY,
    PRODUCT,
    SUGGESTED_KEYWORD
}
