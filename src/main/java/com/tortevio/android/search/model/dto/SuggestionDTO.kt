/*
 * Holds one search suggestion; unlike neighbouring DTOs, every field here is non-null.
 */
package com.tortevio.android.search.model.dto

data class SuggestionDTO(
    val type: String,
    val value: String,
    val nbResults: Int
)
