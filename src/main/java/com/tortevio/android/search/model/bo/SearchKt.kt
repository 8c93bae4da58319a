/*
 * Maps search response DTOs into the domain search models, filling absent fields with defaults or
 * throwing when required data is missing. Both toSearch and toSearchHubCategory first run
 * toDefaultSearch to build pagination and items, then add sorts, filters and suggestions through
 * the list mappers. toSearch picks its result by priority: a category gives a SearchCategory,
 * otherwise non-blank keywords give a SearchKeyword, and anything else throws.
 */
@file:JvmName("SearchKt")

package com.tortevio.android.search.model.bo

import com.tortevio.android.search.model.dto.CategoryDTO
import com.tortevio.android.search.model.dto.MerchDTO
import com.tortevio.android.search.model.dto.PaginationDTO
import com.tortevio.android.search.model.dto.ProductSearchableDTO
import com.tortevio.android.search.model.dto.SearchDTO
import com.tortevio.android.search.model.dto.SearchType
import com.tortevio.core.extension.MappingException

/**
 * Recursively maps the category tree; missing scalars become empty, false or zero, while null
 * merch or children stay null rather than empty.
 */
fun CategoryDTO.toCategory(): Category = Category(
    this.id ?: "",
    this.published ?: false,
    this.name ?: "",
    this.score ?: 0,
    this.misc?.depth ?: 0,
    this.merch?.toMerch(),
    this.children?.map { it.toCategory() }
)

fun MerchDTO.toMerch(): Merch = Merch(this.catalogType, this.displayMode, this.categoryType)

/**
 * Accepts a null receiver, so a response without pagination yields offset, limit and total all
 * zero.
 */
fun PaginationDTO?.toPagination(): Pagination = Pagination(
    this?.offset ?: 0,
    this?.limit ?: 0,
    this?.total ?: 0
)

@Throws(Exception::class)
private fun SearchDTO.toDefaultSearch(hasGroceryContext: Boolean): Search.DefaultSearch =
    this.run {
        Search.DefaultSearch(
            pagination = this.pagination.toPagination(),
            items = this.items?.map {
                // Any item type other than ProductSearchableDTO aborts the whole mapping with a
                // plain Exception, not a MappingException.
                when (it) {
                    is ProductSearchableDTO -> it.toProductSearchable()
                    else -> throw Exception("Override type of SearchableDTO is not implemented")
                }
            }
                ?.run {
                    // Unavailable products are dropped in a grocery context
                    filter { !(!it.hasAvailable && hasGroceryContext) }
                } ?: throw MappingException("[SearchDTO] Items can't be null "),
            context = context
        )
    }

@Throws(Exception::class)
fun SearchDTO.toSearch(hasGroceryContext: Boolean): Search {
    val searchCategory: Category? = this.category?.toCategory()
    // Built before the branch, so a null item list or an unsupported item fails both the category
    // and keyword paths.
    val defaultSearch = this.toDefaultSearch(hasGroceryContext = hasGroceryContext)

    if (searchCategory != null) {
        return Search.SearchCategory(
            category = searchCategory,
            sorts = this.sorts.toListOfSort(),
            filters = this.filters.toListOfFilter(),
            catalogType = this.catalogType,
            pagination = defaultSearch.pagination,
            items = defaultSearch.items,
            context = context
        )
    }

    if (this.keywords.isNullOrBlank()) {
        throw Exception("Override type of Search() is not implemented")
    }

    // Only the first suggestion is checked: if its keywords are null, the typed keywords are used
    // even when later suggestions have some.
    return Search.SearchKeyword(
        // The first query suggestion takes precedence over the typed keywords
        keyword = this.querySuggestions?.firstOrNull()?.keywords
            ?: this.keywords,
        sorts = this.sorts.toListOfSort(),
        filters = this.filters.toListOfFilter(),
        catalogType = this.catalogType,
        suggestions = this.suggestions.toListOfSuggestion(),
        pagination = defaultSearch.pagination,
        items = defaultSearch.items,
        context = context
    )
}

@Throws(Exception::class)
fun SearchDTO.toSearchHubCategory(
    hasGroceryContext: Boolean,
    categoryId: String,
    categoryName: String
): HubSearchable {
    val defaultSearch = this.toDefaultSearch(hasGroceryContext = hasGroceryContext)
    // Needs no keywords, unlike toSearch; id and label come from the caller, and total falls back
    // to zero when pagination is missing.
    return HubSearchable(
        id = categoryId,
        category = SearchType.HUB_ENTRY,
        adUnitId = null,
        label = categoryName,
        keyword = this.keywords,
        products = defaultSearch.items.filterIsInstance<ProductSearchable>(),
        total = defaultSearch.pagination.total,
        suggestions = this.suggestions.toListOfSuggestion(),
        filters = this.filters.toListOfFilter()
    )
}
