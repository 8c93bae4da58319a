/*
 * Describes a page window by limit, offset and total; only offset can change.
 */
package com.tortevio.core.repositories.product.data

data class PaginationInfo(
    val limit: Int,
    var offset: Int,
    val total: Int
)
