/*
 * Holds one page of a category's products, with the category's sorts, filters and catalog type,
 * and serves its paging data through Paged.
 */
package com.tortevio.product.detail.model

import com.tortevio.android.search.model.bo.Category
import com.tortevio.android.search.model.bo.Pagination
import com.tortevio.android.search.model.bo.Sort
import com.tortevio.core.route.activity.AppFilterUi

/**
 * Only shopContext, pagination and values override Paged.
 */
data class PageCategoryProducts(
    val category: Category,
    val sorts: List<Sort>,
    val filters: List<AppFilterUi>,
    val catalogType: String?,
    override val shopContext: String?,
    override val pagination: Pagination,
    override val values: List<PagedProduct>
) : Paged<PagedProduct>
