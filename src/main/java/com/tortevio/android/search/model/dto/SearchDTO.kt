package com.tortevio.android.search.model.dto

/**
 * DTO is an object that carries data between processes
 * SearchDTO represents the raw data of a search.
 *
 * @property category the category of the search
 * @property pagination the pagination of the search
 * @property catalogType the catalog type of the search
 * @property sorts the list of sort of the search
 * @property filters the list of filter of the search
 * @property items the list of item of the search
 * @property context the context of the search
 * @property querySuggestions the list of query suggestion of the search
 * @property suggestions the list of suggestion of the search
 * @property keywords the keywords of the search
 * @property redirection the redirection of the search
 */
internal data class SearchDTO(
    val category: CategoryDTO?,
    val pagination: PaginationDTO?,
    val catalogType: String?,
    val sorts: List<SortDTO>?,
    val filters: List<FilterDTO>?,
    val items: List<SearchableDTO>?,
    val context: String?,
    val querySuggestions: List<QuerySuggestionDTO>?,
    val suggestions: List<SuggestionDTO>?,
    val keywords: String?,
    val redirection: RedirectionDTO?
)
