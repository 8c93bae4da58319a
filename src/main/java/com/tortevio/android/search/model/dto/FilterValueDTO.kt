/*
 * One filter option, whose children nest further options to form a tree.
 */
package com.tortevio.android.search.model.dto

data class FilterValueDTO(
    val id: String?,
    val label: String?,
    val selected: Boolean,
    val numberOfResults: Int?,
    val children: List<FilterValueDTO>?
)
