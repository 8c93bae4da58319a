/*
 * Holds a page's offset and limit alongside the total result count.
 */
package com.tortevio.android.search.model.bo

data class Pagination(
    val offset: Int,
    val limit: Int,
    val total: Int
)
