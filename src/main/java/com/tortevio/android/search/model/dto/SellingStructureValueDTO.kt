/*
 * Holds one selling-structure value; only version must be present, all other fields nullable.
 */
package com.tortevio.android.search.model.dto

data class SellingStructureValueDTO(
    val id: String?,
    val name: String?,
    val score: Int?,
    val version: Int,
    val lastModifiedAt: String?
)
