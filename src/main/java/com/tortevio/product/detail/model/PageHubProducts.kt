/*
 * Holds one page of products for a hub listing. It carries an optional keyword, category name,
 * filters and suggestions beside the shared paging fields of Paged.
 */
package com.tortevio.product.detail.model

import com.tortevio.android.search.model.bo.Pagination
import com.tortevio.android.search.model.bo.Suggestion
import com.tortevio.core.route.activity.AppFilterUi

data class PageHubProducts(
    val keyword: String?,
    val categoryName: String?,
    val filters: List<AppFilterUi>?,
    override val shopContext: String?,
    override val pagination: Pagination,
    override val values: List<PagedProduct>,
    val suggestions: List<Suggestion>?,
    ) : Paged<PagedProduct>
