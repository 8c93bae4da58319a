/*
 * Hub data: a category's name, id and total product count, a product list, and an optional catalog
 * type.
 */
package app.plp.mapper

import app.offer.BffProductState
import app.offer.ProductStateContract

data class HubState(
    val categoryName: String,
    val categoryId: String,
    val totalCategoryProductCount: Int,
    val products: List<BffProductState>,
    val catalogType: String?,
) : ProductStateContract
