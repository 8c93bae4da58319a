/*
 * Holds one product reference as nullable type and value strings.
 */
package com.tortevio.android.search.model.dto

data class ProductReferenceSearchableDTO(
    val type: String?,
    val value: String?
)
