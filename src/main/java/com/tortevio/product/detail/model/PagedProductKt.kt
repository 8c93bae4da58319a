/*
 * Converts search results into page models built on PagedProduct. Each Search variant copies its
 * own metadata into the matching page type. It fills values from a list the caller passes or, if
 * none is given, by mapping its items through toPagedProductType. That mapping recurses into hubs
 * and throws for any other Searchable. Two helpers build a hub from ready products and wrap a
 * product as a recommendation.
 */
@file:JvmName("PagedProductKt")

package com.tortevio.product.detail.model

import com.tortevio.android.search.model.bo.HubSearchable
import com.tortevio.android.search.model.bo.ProductSearchable
import com.tortevio.android.search.model.bo.Search
import com.tortevio.android.search.model.bo.Searchable
import com.tortevio.product.detail.model.PagedProduct.Hub
import com.tortevio.product.detail.model.PagedProduct.NormalizedProduct
import com.tortevio.product.detail.model.PagedProduct.Recommendation

/**
 * A non-null products list fully replaces the mapped items, even when it is empty. Items are
 * mapped only when products is null, and that mapping can throw.
 */
@Throws(Exception::class)
fun Search.SearchCategory.toPagedProducts(products: List<PagedProduct>? = null): PageCategoryProducts =
    PageCategoryProducts(
        category = category,
        sorts = sorts,
        filters = filters,
        catalogType = catalogType,
        shopContext = context,
        pagination = pagination,
        values = products ?: items.map { it.toPagedProductType() },
    )

@Throws(Exception::class)
fun Search.SearchHub.toPagedProducts(products: List<PagedProduct>? = null): PageHubProducts =
    PageHubProducts(
        keyword = keyword,
        categoryName = category?.name,
        filters = filters,
        shopContext = context,
        pagination = pagination,
        values = products ?: items.map { it.toPagedProductType() },
        suggestions = suggestions,
    )

@Throws(Exception::class)
fun Search.SearchKeyword.toPagedProducts(products: List<PagedProduct>? = null): PageKeywordProducts =
    PageKeywordProducts(
        keyword = keyword,
        sorts = sorts,
        filters = filters,
        catalogType = catalogType,
        suggestions = suggestions,
        shopContext = context,
        pagination = pagination,
        values = products ?: items.map { it.toPagedProductType() },
    )

/**
 * Hubs convert recursively, so a hub nested inside a hub becomes a nested Hub entry.
 */
@Throws(Exception::class)
fun Searchable.toPagedProductType(): PagedProduct = when (this) {
    is ProductSearchable -> {
        // Discount deliveries and the default article are left null here.
        NormalizedProduct(
            value = this,
            discountsDeliveries = null,
            defaultArticle = null,
        )
    }

    is HubSearchable -> {
        Hub(
            id = this.id,
            name = this.name,
            productCountTotal = this.productTotalCount,
            values = this.values.map { it.toPagedProductType() }
        )
    }

    else -> throw Exception("Override type of Searchable is not implemented")
}

/**
 * The hub's own values are ignored and replaced by products. productCountTotal still comes from
 * productTotalCount, so it need not equal products.size.
 */
fun HubSearchable.toPagedProductTypeWithProducts(
    products: List<NormalizedProduct>,
): PagedProduct{
    return Hub(
        id = this.id,
        name = this.name,
        productCountTotal = this.productTotalCount,
        values = products
    )
}

/**
 * Because the trackingId parameter is non-null, the resulting Recommendation always has a non-null
 * trackingId.
 */
fun NormalizedProduct.toRecommendedProduct(trackingId: String) = Recommendation(this, trackingId)
