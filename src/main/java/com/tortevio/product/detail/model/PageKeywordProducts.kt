/*
 * Holds one page of products for a keyword query. Unlike PageHubProducts, the keyword, sorts,
 * filters and suggestions here are required, and only catalogType may be null.
 */
package com.tortevio.product.detail.model

import com.tortevio.android.search.model.bo.Pagination
import com.tortevio.android.search.model.bo.Sort
import com.tortevio.android.search.model.bo.Suggestion
import com.tortevio.core.route.activity.AppFilterUi

data class PageKeywordProducts(
    val keyword: String,
    val sorts: List<Sort>,
    val filters: List<AppFilterUi>,
    val catalogType: String?,
    val suggestions: List<Suggestion>,
    override val shopContext: String?,
    override val pagination: Pagination,
    override val values: List<PagedProduct>,
) : Paged<PagedProduct>
