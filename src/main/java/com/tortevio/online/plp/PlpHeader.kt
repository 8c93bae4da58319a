/*
 * Models the header shown above a product list as one of three variants. All three share a title,
 * banner URL, total count, shortcut filter, filter headers and short banner. Search and Category
 * also carry active filters and a selected sort. Category adds a persistent-sort flag, while Hub
 * carries its own filter list and category id instead.
 */
package com.tortevio.online.plp

import com.tortevio.core.TextResource
import com.tortevio.core.route.activity.AppFilterUi
import com.tortevio.core.route.dialog.SortChoiceUi
import com.tortevio.design.model.ShortBannerUi
import app.plp.hilt.ActiveFilter
import app.plp.hilt.FilterShortcut

sealed class PlpHeader {
    abstract val title: TextResource
    abstract val bannerUrl: String?
    abstract val total: Int
    abstract val shortCutFilterUi: FilterShortcut?
    abstract val filterHeaders: List<SearchSource>?
    abstract val shortBanner: ShortBannerUi?

    data class Search(
        override val title: TextResource,
        override val bannerUrl: String?,
        override val total: Int,
        override val shortCutFilterUi: FilterShortcut?,
        override val filterHeaders: List<SearchSource>?,
        override val shortBanner: ShortBannerUi?,
        val activeFilters: List<ActiveFilter>?,
        val sortSelected: SortChoiceUi?,
    ) : PlpHeader()

    /**
     * Differs from Search only by hasPersistentSort, which data-class equality also compares.
     */
    data class Category(
        override val title: TextResource,
        override val bannerUrl: String?,
        override val total: Int,
        override val shortCutFilterUi: FilterShortcut?,
        override val filterHeaders: List<SearchSource>?,
        override val shortBanner: ShortBannerUi?,
        val activeFilters: List<ActiveFilter>?,
        val sortSelected: SortChoiceUi?,
        val hasPersistentSort: Boolean,
    ) : PlpHeader()

    data class Hub(
        override val title: TextResource,
        override val bannerUrl: String?,
        override val total: Int,
        override val filterHeaders: List<SearchSource>?,
        override val shortBanner: ShortBannerUi?,
        val filters: List<AppFilterUi>?,
        val categoryId: String?,
    ) : PlpHeader() {
        // Hub takes no shortcut filter in its constructor, so this is always null and is left out
        // of equals, hashCode and copy.
        override val shortCutFilterUi: FilterShortcut? = null
    }
}
