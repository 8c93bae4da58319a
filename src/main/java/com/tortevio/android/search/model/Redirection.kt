/*
 * Models a redirect as a type plus a raw string value, and pulls parts out of that value. For URL
 * redirects, getRedirectValue takes the last path segment without web category prefixes.
 * getRedirectionFilter turns the query string into a parenthesised filter expression, and
 * getRedirectionSort picks a non-default sort pair. For other types, the first returns the raw
 * value and the other two return null.
 */
package com.tortevio.android.search.model

import android.net.Uri

data class Redirection(
    val type: RedirectType?,
    val value: String
) {
    companion object {
        const val PATH_SHOP = "boutique/"
        const val QUERY_SORT = "sort"
        const val QUERY_SORT_DEFAULT = "default"
        const val OPERATOR_AND = "AND"
        private val CATEGORY_WEB = listOf("ca-", "c-")
        /**
         * This removes "ca-" and then "c-" anywhere in the string, not only at the start, so
         * "ca-shoes" becomes "shoes". A null stays null.
         */
        fun getCategoryWithoutPrefixCategoryWeb(category: String?): String? =
            CATEGORY_WEB.fold(category) { acc, it ->
                acc?.replace(it, "")
            }
    }

    enum class RedirectType {
        CATEGORY, PRODUCT, URL, SHOP, UNKNOWN
    }

    fun getRedirectValue(): String? = when (type) {
        // A path ending in "/ca-shoes" yields "shoes"; a URL with no path segments gives null.
        RedirectType.URL -> Uri.parse(value).pathSegments?.lastOrNull()
            ?.let { getCategoryWithoutPrefixCategoryWeb(it) }
        else -> value
    }

    /**
     * A URL-typed value containing "boutique/" also counts as a shop redirect.
     */
    fun isShopRedirect(): Boolean = value.contains(PATH_SHOP) || type == RedirectType.SHOP

    // Each query parameter (except sort) becomes a "(key:value)" clause, clauses joined with AND
    fun getRedirectionFilter(): String? = when (type) {
        RedirectType.URL -> when (val queries = Uri.parse(value).query) {
            null -> null
            else -> if (queries.isNotBlank()) {
                // For example, "brand=x&color=red&sort=price" becomes "(brand:x)AND(color:red)".
                // Any pair starting with "sort" is dropped, ignoring case.
                queries
                    .replace("=", ":")
                    .split("&")
                    .filter { !(it == "&" || it.startsWith(QUERY_SORT, ignoreCase = true)) }
                    .joinToString(separator = OPERATOR_AND) { "($it)" }
            } else ""
        }
        else -> null
    }.run {
        // A null or blank result makes the function return null; otherwise one outer pair of
        // parentheses is added, giving "((brand:x)AND(color:red))".
        this.takeIf {
            it?.isNotBlank() ?: return null
        }?.let {
            "($it)"
        }
    }

    fun getRedirectionSort(): String? = when (type) {
        RedirectType.URL -> when (val queries = Uri.parse(value).query) {
            null -> null
            else -> if (queries.isNotBlank()) {
                // This reads the raw text after the first "?" and returns the whole first pair,
                // e.g. "sort=price_asc", unless its value starts with "default".
                value.split("?").getOrNull(1)?.split("&")?.firstOrNull {
                    it.startsWith(QUERY_SORT, ignoreCase = true) && !it.substringAfter("=").startsWith(
                        QUERY_SORT_DEFAULT,
                        ignoreCase = true
                    )
                }
            } else ""
        }
        else -> null
    }.run {
        // Both no match and the "" from a blank query become null.
        this.takeIf {
            it?.isNotBlank() ?: return null
        }
    }
}
