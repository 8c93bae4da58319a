package com.tortevio.android.search.model.dto

import com.squareup.moshi.Json

/**
 * DTO is an object that carries data between processes
 * SellingStructureDTO represents the raw selling structure data of a product.
 *
 * @property _structures the list of structures of the searched particular product
 * @property categories the list of categories of the searched particular product
 * @property masterPath the path of structure ids of the searched particular product, separated by "/"
 *
 * @property structures the structures ordered along the master path when there is one, else all structures
 */
data class SellingStructureDTO(
    @Json(name = "structures") private val _structures: List<SellingStructureValueDTO>?,
    val categories: List<String>?,
    private val masterPath: String?
) {
    /**
     * Computed once at construction. For masterPath "1/2/9" with structures 1 and 2, the result is
     * [1, 2]: ids with no match are skipped, and repeated ids are added again.
     */
    val structures: List<SellingStructureValueDTO> = masterPath?.let {
        val path = mutableListOf<SellingStructureValueDTO>()

        masterPath.split("/").forEach { id ->
            _structures?.firstOrNull { it.id == id }?.let { parent ->
                path.add(parent)
            }
        }

        path
    } ?: _structures.orEmpty()
}
