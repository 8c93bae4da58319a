/*
 * Holds one search response with its filters, items, paging, suggestions and optional redirection,
 * and answers display questions about it.
 */
package com.tortevio.core.repositories.search.data

data class Search(
    val category: Category?,
    val context: String,
    val filters: List<Filter>,
    val items: List<BaseSearchItem>?,
    val pagination: Pagination?,
    val querySuggestions: List<QuerySuggestion>,
    val sorts: List<Sort>,
    val keywords: String?,
    val redirection: Redirection? = null
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var redirectionDone: Boolean = false

    /**
     * False without pagination; offset 40 with total 40 also gives false.
     */
    fun canLoadMore() = pagination?.run {
        offset < total
    } ?: false

    fun getTitle() =
        category?.name ?: context

    fun getSuggestionTitle() =
        querySuggestions.firstOrNull()?.keywords

    fun hasHubItem() = items?.any { it is Hub } == true

    fun isHubPage() = hasHubItem() || category?.isHubCategory() == true
}
