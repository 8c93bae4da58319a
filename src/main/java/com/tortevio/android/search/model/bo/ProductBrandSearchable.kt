/*
 * Domain brand model, plus a mapping from the DTO that fills in defaults for missing flags.
 */
package com.tortevio.android.search.model.bo

import com.tortevio.android.search.model.dto.ProductBrandSearchableDTO

data class ProductBrandSearchable(val name: String?, val internal: Boolean, val noBrand: Boolean)

/**
 * A missing internal flag becomes false and a missing noBrand flag becomes true, while name keeps
 * its null.
 */
fun ProductBrandSearchableDTO.toProductBrandSearchable() =
    ProductBrandSearchable(name, internal ?: false, noBrand ?: true)
