/*
 * Handles a tap on a search suggestion by announcing the result count for accessibility, clearing
 * the search, recording an analytics event and opening a product list through the activity's
 * navigation router. The class is itself a function of item, holder and binding, so it can be
 * passed directly as a click callback; holder and binding are not used. Product suggestions,
 * categories and previous keywords each get their own event name and searchSource value. Items of
 * any other type only get the announcement and the search clearing.
 */
package com.tortevio

import androidx.databinding.ViewDataBinding
import com.tortevio.android.R
import com.tortevio.core.extension.toAnalyticsValue
import com.tortevio.core.navigation.data.ProductListParameter
import com.tortevio.product.ui.adapter.ProductAdapterHolder
import com.tortevio.ui.base.ListItem
import com.tortevio.ui.search.analytics.SearchAnalytics
import com.tortevio.ui.search.item.CategoryItem
import com.tortevio.ui.search.item.HeaderItem
import com.tortevio.ui.search.item.KeywordItem
import com.tortevio.ui.search.item.ProductSuggestItem
import java.util.Locale

/**
 * Action on search or suggestion item click.
 */
private class SearchSuggestionClickAction(
    private val activity: MainActivity,
    private val items: List<ListItem>,
    private val query: String
) : (ListItem, ProductAdapterHolder, ViewDataBinding) -> Unit {
    override operator fun invoke(
        item: ListItem,
        holder: ProductAdapterHolder,
        binding: ViewDataBinding
    ) = onSuggestionClick(item, holder, binding)
    /**
     * Handles click on suggestion [item].
     */
    private fun onSuggestionClick(
        item: ListItem,
        holder: ProductAdapterHolder,
        binding: ViewDataBinding
    ) {
        val root = activity.viewBinding.searchContainer
        // HeaderItem entries are left out of the spoken count; for example, two headers among
        // seven items announce 5.
        val actualItems = items.filter { it !is HeaderItem }
        root.announceForAccessibility(
            activity.getString(
                R.string.search_result_a11y,
                actualItems.size.toString()
            )
        )
        // The search is cleared before any branch below runs, for every item type, even ones the
        // when does not match.
        activity.clearSearch()

        val analytics = activity.analyticsTracker
        val navigationRouter = activity.navigationRouter
        when (item) {
            is ProductSuggestItem -> {
                // The formatter combines the typed query with the chosen keyword, and Locale.ROOT
                // keeps the lowercased value independent of the device language.
                val formattedQuery = SearchAnalytics.SearchQueryFormatter.format(
                    query,
                    item.keyword
                ).lowercase(Locale.ROOT).toAnalyticsValue()
                analytics.trackEvent(
                    category = "SEARCH",
                    action = "SEARCH_LAYER",
                    type = "search",
                    name = "suggest_keywords",
                    value = formattedQuery
                )
                // selectProductList is nullable; when it is unset, nothing is opened, but the
                // event is still tracked and the item still selected.
                navigationRouter.selectProductList?.invoke(
                    ProductListParameter(
                        keyword = item.keyword,
                        searchSource = "suggest_keywords"
                    )
                )
                // The view model receives the whole search item here, while the category branch
                // passes only the category.
                activity.mainViewModel.selectSearchItem(item.searchItem)
            }
            is CategoryItem -> {
                val formattedQuery = SearchAnalytics.SearchQueryFormatter.format(
                    query,
                    item.text
                ).lowercase(Locale.ROOT).toAnalyticsValue()
                analytics.trackEvent(
                    category = "SEARCH",
                    action = "SEARCH_LAYER",
                    type = "search",
                    name = "suggest_categories_shelves",
                    value = formattedQuery
                )
                navigationRouter.selectProductList?.invoke(
                    ProductListParameter(
                        categoryName = item.category.name,
                        categoryId = item.category.id,
                        searchSource = "suggest_categories_shelves"
                    )
                )
                activity.mainViewModel.selectSearchItem(item.category)
            }
            is KeywordItem -> {
                // Unlike the other branches, the value is just the lowercased item text, without
                // the query formatter or toAnalyticsValue.
                analytics.trackEvent(
                    category = "SEARCH",
                    action = "SEARCH_LAYER",
                    type = "search",
                    name = "suggest_lastsearch",
                    value = item.text.lowercase(Locale.ROOT)
                )
                val searchItem = item.searchItem
                val keyword = searchItem.suggestKeyword
                // When a suggested keyword exists, the list is still opened with item.text rather
                // than with that keyword.
                if (keyword != null) {
                    navigationRouter.selectProductList?.invoke(
                        ProductListParameter(
                            keyword = item.text,
                            searchSource = "suggest_lastsearch"
                        )
                    )
                } else {
                    // Without a keyword, a missing callback ends the click here, and a null
                    // suggestCategory still opens a list with null category name and id.
                    val selectProductList = navigationRouter.selectProductList ?: return
                    val category = searchItem.suggestCategory
                    val productListParameter = ProductListParameter(
                        categoryName = category?.name,
                        categoryId = category?.id,
                        searchSource = "suggest_lastsearch"
                    )
                    selectProductList.invoke(productListParameter)
                }
            }
        }
    }
}
