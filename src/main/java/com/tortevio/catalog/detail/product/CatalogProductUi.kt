/*
 * A sealed set of items for the product screen: a list of category feature states, a single
 * category's feature states, or one product.
 */
package com.tortevio.catalog.detail.product

import category.FeatureStates
import com.tortevio.catalog.detail.product.detail.CatalogProductBinding

sealed class CatalogProductUi {
    data class ListCategory(val featureStates: List<FeatureStates>) : CatalogProductUi()
    data class Category(val featureStates: FeatureStates) : CatalogProductUi()
    data class Product(val product: CatalogProductBinding) : CatalogProductUi()
}
