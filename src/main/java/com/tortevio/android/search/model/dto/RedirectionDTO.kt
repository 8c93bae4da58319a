package com.tortevio.android.search.model.dto

import android.net.Uri

/**
 * DTO is an object that carries data between processes
 * RedirectionDTO represents the raw redirection data of a search.
 *
 * @property type the type of the redirection
 * @property value the value of the redirection
 *
 * @function getRedirectValue map and return the redirect value
 * @function getRedirectionFilter map and return the redirect filter
 * @function getRedirectionSort map and return the redirect sort
 */
internal data class RedirectionDTO(val type: RedirectType?, val value: String) {

    enum class RedirectType {
        CATEGORY, PRODUCT, URL, SHOP, UNKNOWN
    }

    companion object {
        /**
         * Web categories come with prefix ca- or c-, we want only main category's id.
         */
        private val CATEGORY_WEB = listOf("ca-", "c-")

        internal const val PATH_SHOP = "boutique/"

        internal const val QUERY_SORT = "sort"
        internal const val QUERY_SORT_DEFAULT = "default"
        internal const val OPERATOR_AND = "AND"

        /**
         * Removes every occurrence of "ca-" and then "c-", not only a leading one, so "ca-123"
         * becomes "123". A null category stays null.
         */
        fun getCategoryWithoutPrefixCategoryWeb(category: String?) =
            CATEGORY_WEB.fold(category) { acc, s -> acc?.replace(s, "") }
    }

    /**
     * Map and return the redirect value
     *
     * @return String
     */
    fun getRedirectValue(): String? {
        return when (type) {
            // Uses the last path segment with web prefixes removed. A URL with no path segments
            // gives null.
            RedirectType.URL -> Uri.parse(value).pathSegments.lastOrNull()?.let {
                getCategoryWithoutPrefixCategoryWeb(it)
            }

            else -> value
        }
    }

    /**
     * Map and return the redirect filter
     *
     * @return String
     */
    fun getRedirectionFilter(): String? {
        var filterValues = ""
        if (type == RedirectType.URL) {
            val queryParameters = Uri.parse(value).query
            if (!queryParameters.isNullOrBlank()) {
                // The query "a=1&b=2" becomes "(a:1)AND(b:2)". Entries starting with "sort" in any
                // case are dropped here and are read by getRedirectionSort.
                filterValues = queryParameters.replace("=", ":").split("&").filter {
                    it != "&" && !it.startsWith(QUERY_SORT, ignoreCase = true)
                }.joinToString(separator = OPERATOR_AND) {
                    "($it)"
                }
            }
        }

        // Wraps the whole AND group, giving "((a:1)AND(b:2))".
        filterValues = if (filterValues.isNotBlank()) "($filterValues)" else filterValues

        // Returns null rather than an empty string when there is no filter.
        return filterValues.takeIf { it.isNotBlank() }
    }

    /**
     * Map and return the redirect sort
     *
     * @return String
     */
    fun getRedirectionSort(): String? {
        var sortValue = ""
        if (type == RedirectType.URL) {
            val queryParameters = Uri.parse(value).query
            if (!queryParameters.isNullOrBlank()) {
                // Reads the raw text after the first "?" and keeps the whole "sort=..." entry. A
                // sort ending in "default" is ignored.
                value.split("?").getOrNull(1)?.split("&")?.firstOrNull {
                    it.startsWith(QUERY_SORT, ignoreCase = true) && !it.endsWith(
                        QUERY_SORT_DEFAULT,
                        ignoreCase = true
                    )
                }?.let {
                    sortValue = it
                }
            }
        }

        return sortValue.takeIf { it.isNotBlank() }
    }

    /**
     * True for any type whenever the value contains "boutique/".
     */
    fun isShopRedirect() = value.contains(PATH_SHOP) || type == RedirectType.SHOP
}
