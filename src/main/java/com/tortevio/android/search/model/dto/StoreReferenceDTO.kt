/*
 * Wraps a single nullable store id; equality compares only that id.
 */
package com.tortevio.android.search.model.dto

data class StoreReferenceDTO(
    val id: String?
)
