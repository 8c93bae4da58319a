/*
 * Recent search entry holding a keyword, a category or both.
 */
package com.tortevio.core.repositories.search.data

data class SuggestRecent(
    val suggestKeyword: SuggestKeyword? = null,
    val suggestCategory: SuggestCategory? = null
) : BaseSearchItem() {
    /**
     * The keyword wins when both are set. With neither set, the result is the text null.
     */
    override fun toString(): String {
        return suggestKeyword?.toString() ?: suggestCategory.toString()
    }
}
