/*
 * Carries a hub search result as a Searchable: its identity fields, the products it lists, a total
 * product count held apart from that list, related suggestions and UI filters.
 */
package com.tortevio.android.search.model.bo

import com.tortevio.android.search.model.dto.SearchType
import com.tortevio.core.route.activity.AppFilterUi

class HubSearchable(
    override val id: String,
    override val type: SearchType,
    override val link: String?,
    override val name: String,
    override val keywords: String?,
    val values: List<ProductSearchable>,
    val productTotalCount: Int,
    val suggestions: List<Suggestion>,
    val filters: List<AppFilterUi>
) : Searchable
