/*
 * Holds a brand name plus nullable internal and no-brand flags.
 */
package com.tortevio.android.search.model.dto

data class ProductBrandSearchableDTO(
    val name: String?,
    val internal: Boolean?,
    val noBrand: Boolean?
)
