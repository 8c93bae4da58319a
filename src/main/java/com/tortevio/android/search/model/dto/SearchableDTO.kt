package com.tortevio.android.search.model.dto

/**
 * DTO is an object that carries data between processes
 * SearchableDTO represents the raw data of a search result.
 */
internal interface SearchableDTO {
    /**
     * The searchable's id
     */
    fun getId(): String

    /**
     * The searchable's name
     */
    fun getName(): String?

    /**
     * The searchable's link
     */
    fun getLink(): String?

    /**
     * The searchable's type
     */
    fun getType(): SearchType

    /**
     * The searchable's keywords
     */
    fun getKeywords(): String?
}
