package com.tortevio.android.search.model.bo

import com.tortevio.android.search.model.dto.SearchType

/**
 * One item of a search result: a product, a hub of products, or an item that could not be read.
 */
interface Searchable {
    val id: String
    val type: SearchType
    val link: String?
    val name: String
    val keywords: String?
}
