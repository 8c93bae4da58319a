/*
 * Converts suggestion models into search UI models, dropping any item of an unsupported subtype or
 * missing required data. List helpers pass each item through the matching single-item converter
 * and keep only the non-null results. Recent suggestions are also filtered against the query text.
 */
@file:JvmName("SearchUiKt")

package com.tortevio.search.model

import com.tortevio.android.search.model.BaseSearchItem
import com.tortevio.android.search.model.SuggestCategory
import com.tortevio.android.search.model.SuggestKeyword
import com.tortevio.android.search.model.SuggestRecent
import com.tortevio.core.TextResource

fun List<BaseSearchItem>.toListOfSearchCategoryUi(searchText: String): List<SearchCategoryUi> =
    mapNotNull { it.toSearchCategoryUi(searchText) }

fun List<BaseSearchItem>.toListOfSearchItemUi(searchText: String): SearchKeywordsUi {
    val search = mapNotNull { it.toSearchItemUi(searchText) }
    return SearchKeywordsUi(search)
}

fun List<SuggestRecent>.toListOfSearchRecentUi(query: String): SearchRecentKeywordsUi {
    // The filter below is case-insensitive: with query "lam", a recent result "Lamp" is kept.
    val search = mapNotNull { it.toSearchRecentUi(query) }
        // remove recent keyword that doesn't contain text 'query'
        .filter { value -> value.result.contains(query, true) }
    return SearchRecentKeywordsUi(search)
}


fun BaseSearchItem.toSearchCategoryUi(searchText: String): SearchCategoryUi? {
    return when (this) {
        is SuggestCategory -> this
        else -> return null // We don't support this type
    }?.let {
        val id = it.id ?: return null
        val name = it.name
        // Falls back to the category's own name when it has no parents, so a top-level category is
        // shown as searching in itself.
        val parentName = it.parents?.firstOrNull()?.name ?: it.name
        SearchCategoryUi(id, name, TextResource.Formatted(R.string.search_in_rayon, parentName), searchText)
    }
}

private fun BaseSearchItem.toSearchItemUi(searchText: String): SearchItemUi? {
    return when (this) {
        is SuggestKeyword -> this
        else -> return null // We don't support this type
    }?.let {
        SearchItemUi(it.value, searchText, null)
    }
}

fun SuggestRecent.toSearchRecentUi(query: String): SearchItemUi? {
    // A category name wins over a keyword value, and with neither the recent item is dropped. Only
    // categories supply an id.
    val result = suggestCategory?.name ?: suggestKeyword?.value ?: return null
    return SearchItemUi(result, query, suggestCategory?.id)
}
