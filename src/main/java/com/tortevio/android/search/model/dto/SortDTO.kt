/*
 * Holds one sort option: identifier, display label and a nullable selected flag.
 */
package com.tortevio.android.search.model.dto

data class SortDTO(
    val id: String?,
    val label: String?,
    val selected: Boolean?
)
