/*
 * Describes where a search sends the user instead of listing results; for URL redirects it pulls a
 * category slug, a filter expression and a sort parameter out of the URL.
 */
package com.tortevio.core.repositories.search.data

import android.net.Uri

data class Redirection(val type: RedirectType?, val value: String) {

    enum class RedirectType {
        CATEGORY,
        PRODUCT,
        URL,
        SHOP,
        UNKNOWN
    }

    /**
     * For a URL, returns the last path segment with every "ca-" and "c-" removed, so
     * ".../ca-shoes" gives "shoes"; other types return the value unchanged.
     */
    fun getRedirectValue(): String? {
        return if (type == RedirectType.URL)
            Uri.parse(value).pathSegments.lastOrNull()?.getCategoryWithoutPrefixCategoryWeb()
        else
            value
    }

    // Turns the URL query "a=b&c=d" (sort excluded) into "((a:b)AND(c:d))"
    fun getRedirectionFilter(): String? {
        val queryRedirection = if (type == RedirectType.URL) {
            val query = Uri.parse(value).query
            if (query.isNullOrBlank())
                null
            else {
                // With "color=red&sort=price", the sort part is dropped case-insensitively,
                // leaving "(color:red)".
                query.replace("=", ":")
                    .split("&")
                    .filter { it != "&" && !it.contains(QUERY_SORT,true) }
                    .joinToString(OPERATOR_AND) { "($it)" }
            }
        } else
            null
        // The result is blank when every parameter was a sort one; returning null then avoids an
        // empty "()".
        return queryRedirection?.takeIf { it.isNotBlank() }?.let {
            return@let "($it)"
        }
    }

    fun getRedirectionSort(): String? {
        return if (type == RedirectType.URL) {
            val query = Uri.parse(value).query
            if (query.isNullOrBlank())
                null
            else {
                // Reads the raw text after the first "?". Returns the first parameter containing
                // "sort" that does not contain "default", such as "sort=price_asc", or null if
                // none matches.
                value.split("?").getOrNull(1)?.split("&")?.find { it.contains(
                    QUERY_SORT,
                    true) && !it.contains(
                    QUERY_SORT_DEFAULT,
                    true
                ) }
            }
        } else {
            null
        }
    }

    /**
     * Also true for any type whose value contains "boutique/", matched case-sensitively.
     */
    fun isShopRedirect() = type == RedirectType.SHOP || value.contains(PATH_SHOP, false)

    companion object {

        const val QUERY_SORT = "sort"
        const val QUERY_SORT_DEFAULT = "default"
        const val OPERATOR_AND = "AND"
        const val PATH_SHOP = "boutique/"

        private val CATEGORY_WEB = listOf(
            "ca-",
            "c-"
        )

        // Removes each prefix in list order wherever it appears in the string; a null string stays
        // null.
        fun String?.getCategoryWithoutPrefixCategoryWeb(): String? =
            CATEGORY_WEB.fold(this) { acc, elt -> acc?.replace(elt, "") }
    }
}
