/*
 * Carries offset, limit and total counts as nullable integers for paged results.
 */
package com.tortevio.android.search.model.dto

data class PaginationDTO(
    val offset: Int?,
    val limit: Int?,
    val total: Int?
)
