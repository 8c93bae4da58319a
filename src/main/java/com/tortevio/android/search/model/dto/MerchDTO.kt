/*
 * Carries three nullable strings; being a data class, it compares by value.
 */
package com.tortevio.android.search.model.dto

data class MerchDTO(
    val catalogType: String?,
    val displayMode: String?,
    val categoryType: String?
)
