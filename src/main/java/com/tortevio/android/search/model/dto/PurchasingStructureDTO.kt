/*
 * Wraps a nullable list of purchasing-structure entries under target; a null list and an empty
 * list are unequal values.
 */
package com.tortevio.android.search.model.dto

data class PurchasingStructureDTO(
    val target: List<PurchasingStructureValueDTO>?
)
