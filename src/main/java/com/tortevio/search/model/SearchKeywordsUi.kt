/*
 * Wraps a list of keyword items as one entry of the search model.
 */
package com.tortevio.search.model

data class SearchKeywordsUi(val searchKeywordsUi: List<SearchItemUi>) : SearchUi()
