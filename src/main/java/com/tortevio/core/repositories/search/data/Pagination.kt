/*
 * Describes a window of search results: page size, starting offset and total count.
 */
package com.tortevio.core.repositories.search.data

data class Pagination(
    val limit: Int,
    val offset: Int,
    val total: Int
)
