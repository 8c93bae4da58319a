package com.tortevio.android.search.model.bo

/**
 * A search suggestion: its type, the suggested value and how many results it gives.
 */
data class Suggestion(
    val type: String,
    val value: String,
    val nbResults: Int
)
