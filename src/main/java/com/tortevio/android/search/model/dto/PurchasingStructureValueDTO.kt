/*
 * Holds one purchasing-structure entry with id, name, parentId and level, all nullable, so any of
 * them may be absent.
 */
package com.tortevio.android.search.model.dto

data class PurchasingStructureValueDTO(
    val id: String?,
    val name: String?,
    val parentId: String?,
    val level: Int?
)
