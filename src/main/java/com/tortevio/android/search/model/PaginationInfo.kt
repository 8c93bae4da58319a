/*
 * Holds paging values; only offset is a var and can be reassigned in place.
 */
package com.tortevio.android.search.model

data class PaginationInfo(val limit: Int, var offset: Int, val total: Int)
