/*
 * Describes one search filter with selectable values, an overall range and the current selection,
 * all nullable.
 */
package com.tortevio.android.search.model.dto

data class FilterDTO(
    val id: String?,
    val name: String?,
    val type: String?,
    val multiSelect: Boolean?,
    val values: List<FilterValueDTO>?,
    val globalRange: FilterRangeDTO?,
    val currentSelection: FilterRangeDTO?,
    val template: String?,
    val operator: String?,
    val visibleInMobile: Boolean?
)
