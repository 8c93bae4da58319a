/*
 * Carries one page of results together with the search metadata returned with it, such as
 * category, filters and sorts.
 */
package com.tortevio.core.repositories.product.data

import com.tortevio.core.repositories.search.data.Category
import com.tortevio.core.repositories.search.data.Filter
import com.tortevio.core.repositories.search.data.Sort

/**
 * Only items and pagination are required; every other field may be null.
 */
data class Pagination<T>(
    val category: Category?,
    val context: String?,
    val filters: List<Filter>?,
    val items: List<T>,
    val pagination: PaginationInfo,
    val querySuggestions: List<Any>?,
    val sorts: List<Sort>?
)
