/*
 * Wraps the list of recent keyword items as one entry of the search model.
 */
package com.tortevio.search.model

data class SearchRecentKeywordsUi(val searchRecentKeywordsUi: List<SearchItemUi>) : SearchUi()
