/*
 * Describes each screen state of the product filter: loading, an error text, a finished selection
 * to return, or one of four views (the global option list with sort and shortcut widgets, a detail
 * list, a range option, or a category tree). Each case carries only the data that its view needs.
 */
package com.tortevio.filter.products

import app.category.CategoryModel
import gardara.GardaRaUi
import com.tortevio.core.TextProvider
import com.tortevio.core.TextResource
import com.tortevio.core.route.activity.FilterResult

sealed class FilterState {

    data object Loading : FilterState()

    data class SetResult(val result: FilterResult.Selected) : FilterState()

    data class Error(val error: TextProvider) : FilterState()

    data class ShowGlobal(
        val data: List<CategoryModel.OptionItem>,
        val sort: GardaRaUi,
        val selectedShortCut: GardaRaUi,
        val selectedData: List<CategoryModel.ShortcutItem>,
        val numberOfResult: TextResource
    ) : FilterState()

    data class ShowDetail(
        val showSearchBar: Boolean,
        val allowMultiSelection: Boolean,
        val data: List<CategoryModel.CategoryItem>
    ) : FilterState()

    data class ShowRange(
        val data: CategoryModel.OptionItem.RangeOption
    ) : FilterState()

    data class ShowCategory(val data: CategoryModel.CategoryWithChildren) : FilterState()
}
