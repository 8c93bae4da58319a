package com.tortevio.android.search.model.dto

/**
 * DTO is an object that carries data between processes
 * SearchableDTO represents the raw data of a search result.
 */
interface SearchableDTO {
    /**
     * The searchable's id
     */
    val id: String?

    /**
     * The searchable's name
     */
    val name: String?

    /**
     * The searchable's link
     */
    val link: String?

    /**
     * The searchable's type
     */
    val type: SearchType?

    /**
     * The searchable's keywords
     */
    val keywords: String?
}
