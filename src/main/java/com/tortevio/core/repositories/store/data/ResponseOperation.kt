/*
 * Response payload holding operations, their categories, a last-update string, legal text and
 * untyped theme lists.
 */
package com.tortevio.core.repositories.store.data

import com.tortevio.catalog.model.Operation

data class ResponseOperation (
    val categories: List<Category>,
    val lastUpdate: String,
    val operations: List<Operation>,
    val publicationCategories: List<Any>,
    val themes: List<Any>,
    val beltalixLegals: String
)
