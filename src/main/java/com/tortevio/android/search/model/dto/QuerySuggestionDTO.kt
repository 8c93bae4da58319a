/*
 * Holds one suggested query's keywords; as a plain class, not a data class, it compares by
 * identity and has no generated toString or copy.
 */
package com.tortevio.android.search.model.dto

class QuerySuggestionDTO(
    val keywords: String?
)
